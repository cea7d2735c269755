package io.quarkus.resteasy.runtime;

import io.vertx.ext.auth.User;
import io.vertx.ext.auth.authorization.RoleBasedAuthorization;
import io.vertx.ext.web.RoutingContext;

import java.security.Principal;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.core.SecurityContext;
import javax.ws.rs.ext.Provider;

import org.jboss.resteasy.core.ResteasyContext;

/**
 * Stand-in for quarkus-resteasy's SecurityContextFilter: gives JAX-RS the request's identity, the
 * Vert.x user that authentication set or none for an anonymous request, as its SecurityContext.
 */
@Provider
@PreMatching
@Priority(Priorities.AUTHENTICATION)
public class SecurityContextFilter implements ContainerRequestFilter {

    @Override
    public void filter(ContainerRequestContext requestContext) {
        User user = ResteasyContext.getContextData(RoutingContext.class).user();
        boolean secure = requestContext.getUriInfo().getRequestUri().getScheme().equals("https");
        requestContext.setSecurityContext(new SecurityContext() {
            @Override
            public Principal getUserPrincipal() {
                return user == null ? null : () -> user.principal().getString("username");
            }

            @Override
            public boolean isUserInRole(String role) {
                return user != null && RoleBasedAuthorization.create(role).match(user);
            }

            @Override
            public boolean isSecure() {
                return secure;
            }

            @Override
            public String getAuthenticationScheme() {
                return user == null ? null : SecurityContext.BASIC_AUTH;
            }
        });
    }
}
