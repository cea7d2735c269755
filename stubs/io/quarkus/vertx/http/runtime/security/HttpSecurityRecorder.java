package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.runtime.BeanContainerListener;
import io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for quarkus-vertx-http's HttpSecurityRecorder: the authentication handler, the
 * permission check handler and the permissions they apply.
 */
public class HttpSecurityRecorder {

    private static volatile List<PathPermission> permissions = List.of();

    public HttpSecurityRecorder(RuntimeValue<HttpConfiguration> httpConfiguration, HttpBuildTimeConfig buildTimeConfig) {
    }

    /**
     * Authenticates each request before its route runs: without credentials it goes on anonymous;
     * Basic credentials fail with 401 and the challenge, as no identity provider can check them.
     * Authentication is always proactive in this program.
     */
    public Handler<RoutingContext> authenticationMechanismHandler(boolean proactiveAuthentication) {
        return request -> {
            BasicAuthenticationMechanism basic = QuarkusInjectorFactory.bean(BasicAuthenticationMechanism.class);
            if (basic.hasCredentials(request)) {
                request.response().setStatusCode(401).putHeader("WWW-Authenticate", basic.challenge()).end();
            } else {
                request.next();
            }
        };
    }

    /**
     * Applies every permission that matches the request: when one policy refuses, an anonymous
     * request gets 401 and an authenticated one 403.
     */
    public Handler<RoutingContext> permissionCheckHandler() {
        return request -> {
            for (PathPermission permission : permissions) {
                if (permission.matches(request) && !permission.policy().permits(request)) {
                    request.response().setStatusCode(request.user() == null ? 401 : 403).end();
                    return;
                }
            }
            request.next();
        };
    }

    /**
     * Returns the listener that installs the configured permissions when the bean container is
     * created; a permission that names a policy with no supplier fails it.
     */
    public BeanContainerListener initPermissions(HttpBuildTimeConfig config,
            Map<String, Supplier<HttpSecurityPolicy>> policies) {
        return container -> {
            List<PathPermission> installed = new ArrayList<>();
            config.auth.permission.forEach((name, mapping) -> {
                Supplier<HttpSecurityPolicy> policy = policies.get(mapping.policy);
                if (policy == null) {
                    throw new IllegalStateException("Permission " + name + " names the unknown policy " + mapping.policy);
                }
                installed.add(new PathPermission(mapping.paths.orElse(List.of()), mapping.methods.orElse(List.of()),
                        policy.get()));
            });
            permissions = installed;
        };
    }

    public Supplier<BasicAuthenticationMechanism> setupBasicAuth(HttpBuildTimeConfig config) {
        BasicAuthenticationMechanism mechanism = new BasicAuthenticationMechanism(config.auth.realm);
        return () -> mechanism;
    }

    private record PathPermission(List<String> paths, List<String> methods, HttpSecurityPolicy policy) {

        boolean matches(RoutingContext request) {
            String path = request.normalizedPath();
            String method = request.request().method().name();
            return (methods.isEmpty() || methods.stream().anyMatch(method::equalsIgnoreCase))
                    && paths.stream().anyMatch(p -> p.endsWith("*") ? path.startsWith(p.substring(0, p.length() - 1)) : path.equals(p));
        }
    }
}
