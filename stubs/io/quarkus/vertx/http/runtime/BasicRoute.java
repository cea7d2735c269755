package io.quarkus.vertx.http.runtime;

import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;

import java.util.function.Function;

/**
 * Stand-in for quarkus-vertx-http's BasicRoute: a path, and an order when one is set, that make a
 * route on a router.
 */
public class BasicRoute implements Function<Router, Route> {

    private String path;

    private Integer order;

    public void setPath(String path) {
        this.path = path;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    @Override
    public Route apply(Router router) {
        Route route = router.route(path);
        if (order != null) {
            route.order(order);
        }
        return route;
    }
}
