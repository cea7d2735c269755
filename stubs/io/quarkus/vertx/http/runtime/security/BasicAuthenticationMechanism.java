package io.quarkus.vertx.http.runtime.security;

import io.vertx.core.http.HttpHeaders;
import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for quarkus-vertx-http's BasicAuthenticationMechanism: recognises Basic credentials and
 * makes its challenge. This program has no identity provider, so no credentials are accepted.
 */
public class BasicAuthenticationMechanism {

    private final String realm;

    public BasicAuthenticationMechanism(String realm) {
        this.realm = realm;
    }

    public boolean hasCredentials(RoutingContext request) {
        String authorization = request.request().getHeader(HttpHeaders.AUTHORIZATION);
        return authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6);
    }

    public String challenge() {
        return "Basic realm=\"" + realm + "\"";
    }
}
