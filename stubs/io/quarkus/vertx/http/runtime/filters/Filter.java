package io.quarkus.vertx.http.runtime.filters;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for quarkus-vertx-http's Filter: a handler that runs before the routes, the highest
 * priority first.
 */
public interface Filter {

    Handler<RoutingContext> getHandler();

    int getPriority();
}
