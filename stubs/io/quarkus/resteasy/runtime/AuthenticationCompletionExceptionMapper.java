package io.quarkus.resteasy.runtime;

import io.quarkus.security.AuthenticationCompletionException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Stand-in for quarkus-resteasy's AuthenticationCompletionExceptionMapper: answers an AuthenticationCompletionException with 401.
 */
@Provider
public class AuthenticationCompletionExceptionMapper implements ExceptionMapper<AuthenticationCompletionException> {

    @Override
    public Response toResponse(AuthenticationCompletionException exception) {
        return Response.status(401).build();
    }
}
