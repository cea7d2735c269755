package io.quarkus.vertx.http.runtime.security;

import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for quarkus-vertx-http's DenySecurityPolicy: lets no request through.
 */
public class DenySecurityPolicy implements HttpSecurityPolicy {

    @Override
    public boolean permits(RoutingContext request) {
        return false;
    }
}
