package io.quarkus.vertx.http.runtime.security;

import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for quarkus-vertx-http's PermitSecurityPolicy: lets every request through.
 */
public class PermitSecurityPolicy implements HttpSecurityPolicy {

    @Override
    public boolean permits(RoutingContext request) {
        return true;
    }
}
