/*
 * Registered as a provider for Exception, it gives the resources' 400, 404 and 409 exceptions and
 * unexpected failures one JSON shape.
 */
package org.kie.kogito.jobs.service.resource.error;

import io.vertx.core.json.JsonObject;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.jboss.logging.Logger;

/**
 * Answers an exception with a JSON body {"message": ...} and the exception's HTTP status, 500 when
 * it has none.
 */
@Provider
public class DefaultErrorMapper implements ExceptionMapper<Exception> {

    private static final Logger LOG = Logger.getLogger(DefaultErrorMapper.class);

    @Override
    public Response toResponse(Exception exception) {
        int status = exception instanceof WebApplicationException web ? web.getResponse().getStatus() : 500;
        // Only 500s are logged, with their stack trace; client errors are answered without a log
        // entry.
        if (status == 500) {
            LOG.error("Request failed", exception);
        }
        // A null exception message gives "message": null.
        return Response.status(status).type(MediaType.APPLICATION_JSON)
                .entity(new JsonObject().put("message", exception.getMessage())).build();
    }
}
