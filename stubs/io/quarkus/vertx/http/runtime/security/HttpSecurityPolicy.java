package io.quarkus.vertx.http.runtime.security;

import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for quarkus-vertx-http's HttpSecurityPolicy: decides whether a request may go on. A
 * request without a user is anonymous.
 */
public interface HttpSecurityPolicy {

    boolean permits(RoutingContext request);
}
