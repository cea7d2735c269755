package io.quarkus.vertx.http.runtime;

/**
 * Stand-in for quarkus-vertx-http's HandlerType: where a route's handler runs.
 */
public enum HandlerType {
    /**
     * On the event loop.
     */
    NORMAL,
    /**
     * Off the event loop, on a worker thread.
     */
    BLOCKING
}
