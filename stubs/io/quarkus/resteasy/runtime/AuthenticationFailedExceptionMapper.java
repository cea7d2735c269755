package io.quarkus.resteasy.runtime;

import io.quarkus.security.AuthenticationFailedException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Stand-in for quarkus-resteasy's AuthenticationFailedExceptionMapper: answers an AuthenticationFailedException with 401.
 */
@Provider
public class AuthenticationFailedExceptionMapper implements ExceptionMapper<AuthenticationFailedException> {

    @Override
    public Response toResponse(AuthenticationFailedException exception) {
        return Response.status(401).build();
    }
}
