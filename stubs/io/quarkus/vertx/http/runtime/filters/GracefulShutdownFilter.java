package io.quarkus.vertx.http.runtime.filters;

import io.quarkus.runtime.shutdown.ShutdownListener;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for quarkus-vertx-http's GracefulShutdownFilter: counts the requests in flight; once
 * shutdown begins it answers new ones with 503, and tells the shutdown it is done when the last
 * running one has ended.
 */
public class GracefulShutdownFilter implements Handler<RoutingContext>, ShutdownListener {

    private int active;

    private boolean shuttingDown;

    private ShutdownNotification pending;

    @Override
    public void handle(RoutingContext context) {
        synchronized (this) {
            if (shuttingDown) {
                context.response().setStatusCode(503).end();
                return;
            }
            active++;
        }
        context.addEndHandler(ended -> finished());
        context.next();
    }

    private synchronized void finished() {
        if (--active == 0 && pending != null) {
            pending.done();
        }
    }

    @Override
    public synchronized void shutdown(ShutdownNotification notification) {
        shuttingDown = true;
        if (active == 0) {
            notification.done();
        } else {
            pending = notification;
        }
    }
}
