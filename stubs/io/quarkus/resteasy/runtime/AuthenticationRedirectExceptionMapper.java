package io.quarkus.resteasy.runtime;

import io.quarkus.security.AuthenticationRedirectException;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Stand-in for quarkus-resteasy's AuthenticationRedirectExceptionMapper: redirects to the
 * exception's location with its status.
 */
@Provider
public class AuthenticationRedirectExceptionMapper implements ExceptionMapper<AuthenticationRedirectException> {

    @Override
    public Response toResponse(AuthenticationRedirectException exception) {
        return Response.status(exception.getCode()).header(HttpHeaders.LOCATION, exception.getRedirectUri()).build();
    }
}
