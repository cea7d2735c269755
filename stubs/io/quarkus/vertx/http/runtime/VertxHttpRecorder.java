package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.vertx.http.runtime.filters.Filter;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.AbstractVerticle;
import io.vertx.core.DeploymentOptions;
import io.vertx.core.Handler;
import io.vertx.core.Promise;
import io.vertx.core.Verticle;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.BodyHandler;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

/**
 * Stand-in for quarkus-vertx-http's VertxHttpRecorder: makes the routers and their routes, mounts
 * the framework router, puts the filters in front of every route and starts the HTTP server.
 */
public class VertxHttpRecorder {

    private static final Logger LOG = Logger.getLogger(VertxHttpRecorder.class);

    /** The router that finalizeRouter completed, which the server hands every request. */
    private static volatile Router rootRouter;

    private final RuntimeValue<HttpConfiguration> httpConfiguration;

    public VertxHttpRecorder(HttpBuildTimeConfig buildTimeConfig, RuntimeValue<HttpConfiguration> httpConfiguration) {
        this.httpConfiguration = httpConfiguration;
    }

    public RuntimeValue<Router> initializeRouter(Supplier<Vertx> vertx) {
        return new RuntimeValue<>(Router.router(vertx.get()));
    }

    public RuntimeValue<io.vertx.mutiny.ext.web.Router> createMutinyRouter(RuntimeValue<Router> router) {
        return new RuntimeValue<>(io.vertx.mutiny.ext.web.Router.newInstance(router.getValue()));
    }

    public Handler<RoutingContext> createBodyHandler() {
        return BodyHandler.create();
    }

    public void addRoute(RuntimeValue<Router> router, Function<Router, Route> route, Handler<RoutingContext> handler,
            HandlerType type) {
        Route created = route.apply(router.getValue());
        if (type == HandlerType.BLOCKING) {
            created.blockingHandler(handler, false);
        } else {
            created.handler(handler);
        }
    }

    public GracefulShutdownFilter createGracefulShutdownHandler() {
        return new GracefulShutdownFilter();
    }

    public void mountFrameworkRouter(RuntimeValue<Router> mainRouter, RuntimeValue<Router> frameworkRouter, String frameworkPath) {
        mainRouter.getValue().route(frameworkPath + "*").subRouter(frameworkRouter.getValue());
    }

    /**
     * Completes the HTTP router: the graceful-shutdown filter first, then the filters by priority,
     * highest first, ahead of every route. No route here needs the body handler, and the root path
     * is "/", so the HTTP router is the root router itself. The graceful-shutdown filter waits, at
     * shutdown, for the requests in flight, up to the shutdown timeout.
     */
    public void finalizeRouter(BeanContainer container, Consumer<Route> defaultRouteHandler, List<Filter> filters,
            Supplier<Vertx> vertx, LiveReloadConfig liveReloadConfig, Optional<RuntimeValue<Router>> mainRouterRuntimeValue,
            RuntimeValue<Router> httpRouterRuntimeValue, RuntimeValue<io.vertx.mutiny.ext.web.Router> mutinyRouter,
            String rootPath, LaunchMode launchMode, boolean requireBodyHandler, Handler<RoutingContext> bodyHandler,
            GracefulShutdownFilter gracefulShutdownFilter, ShutdownConfig shutdownConfig, Executor executor) {
        Router router = httpRouterRuntimeValue.getValue();
        int order = Integer.MIN_VALUE;
        router.route().order(order++).handler(gracefulShutdownFilter);
        List<Filter> byPriority = filters.stream().filter(filter -> filter.getHandler() != null)
                .sorted(Comparator.comparingInt(Filter::getPriority).reversed()).toList();
        for (Filter filter : byPriority) {
            router.route().order(order++).handler(filter.getHandler());
        }
        if (defaultRouteHandler != null) {
            defaultRouteHandler.accept(router.route().order(Integer.MAX_VALUE));
        }
        new ShutdownRecorder(shutdownConfig).setListeners(List.of(gracefulShutdownFilter));
        rootRouter = router;
    }

    /**
     * Deploys one server per event loop on the configured host and port, all serving the root
     * router, and undeploys them at shutdown.
     */
    public void startServer(Supplier<Vertx> vertx, ShutdownContext shutdown, LaunchMode launchMode, boolean startVirtual,
            boolean startSocket, Supplier<Integer> ioThreads, List<String> websocketSubProtocols,
            boolean auxiliaryApplication) throws Exception {
        HttpConfiguration config = httpConfiguration.getValue();
        Router router = rootRouter;
        Supplier<Verticle> server = () -> new AbstractVerticle() {
            @Override
            public void start(Promise<Void> started) {
                vertx.createHttpServer().requestHandler(router).listen(config.port, config.host)
                        .<Void> mapEmpty().onComplete(started);
            }
        };
        String deployment = vertx.get().deployVerticle(server, new DeploymentOptions().setInstances(ioThreads.get()))
                .toCompletionStage().toCompletableFuture().get();
        LOG.infof("Listening on http://%s:%d", config.host, config.port);
        shutdown.addShutdownTask(() -> {
            try {
                vertx.get().undeploy(deployment).toCompletionStage().toCompletableFuture().get();
            } catch (Exception e) {
                LOG.warn("Failed to stop the HTTP server", e);
            }
        });
    }
}
