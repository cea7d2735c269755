package io.quarkus.vertx.http.runtime.security;

import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for quarkus-vertx-http's AuthenticatedHttpSecurityPolicy: lets authenticated requests
 * through.
 */
public class AuthenticatedHttpSecurityPolicy implements HttpSecurityPolicy {

    @Override
    public boolean permits(RoutingContext request) {
        return request.user() != null;
    }
}
