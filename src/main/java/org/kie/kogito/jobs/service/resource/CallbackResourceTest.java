package org.kie.kogito.jobs.service.resource;

import io.vertx.core.json.JsonObject;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.jboss.logging.Logger;

/**
 * A callback endpoint: logs the JSON it is sent and answers 200, so that a job can call back into
 * this service.
 */
@Path("/callback")
public class CallbackResourceTest {

    private static final Logger LOG = Logger.getLogger(CallbackResourceTest.class);

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response callback(JsonObject body) {
        LOG.infof("Callback received: %s", body.encode());
        return Response.ok().build();
    }
}
