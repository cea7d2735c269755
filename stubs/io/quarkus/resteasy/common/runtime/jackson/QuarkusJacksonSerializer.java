package io.quarkus.resteasy.common.runtime.jackson;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.ext.Provider;

import org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider;

/**
 * Stand-in for quarkus-resteasy-common's QuarkusJacksonSerializer: Jackson for Java objects, with
 * the ObjectMapper that the context resolver gives.
 */
@Provider
@Consumes({ "application/json", "application/*+json", "text/json" })
@Produces({ "application/json", "application/*+json", "text/json" })
public class QuarkusJacksonSerializer extends ResteasyJackson2Provider {
}
