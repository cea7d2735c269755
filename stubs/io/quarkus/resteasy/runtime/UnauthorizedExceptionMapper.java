/*
 * Always a bare 401 here; Quarkus's mapper also sends the authentication challenge.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.security.UnauthorizedException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Stand-in for quarkus-resteasy's UnauthorizedExceptionMapper: answers an UnauthorizedException with 401.
 */
@Provider
public class UnauthorizedExceptionMapper implements ExceptionMapper<UnauthorizedException> {

    @Override
    public Response toResponse(UnauthorizedException exception) {
        return Response.status(401).build();
    }
}
