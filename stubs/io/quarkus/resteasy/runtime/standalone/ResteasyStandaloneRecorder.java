package io.quarkus.resteasy.runtime.standalone;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.vertx.core.Context;
import io.vertx.core.Handler;
import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.RoutingContext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import org.jboss.resteasy.core.ResteasyContext;
import org.jboss.resteasy.core.SynchronousDispatcher;
import org.jboss.resteasy.plugins.server.vertx.RequestDispatcher;
import org.jboss.resteasy.plugins.server.vertx.VertxHttpRequest;
import org.jboss.resteasy.plugins.server.vertx.VertxHttpResponse;
import org.jboss.resteasy.plugins.server.vertx.VertxUtil;
import org.jboss.resteasy.spi.ResteasyDeployment;

/**
 * Stand-in for quarkus-resteasy's ResteasyStandaloneRecorder: starts the RESTEasy deployment at
 * static init, and bridges each Vert.x request into it, read whole and dispatched on the executor.
 */
public class ResteasyStandaloneRecorder {

    private static volatile ResteasyDeployment deployment;

    private static volatile String contextPath;

    public ResteasyStandaloneRecorder(RuntimeValue<HttpConfiguration> httpConfiguration) {
    }

    /**
     * The started deployment, for those that describe its resources.
     */
    public static ResteasyDeployment getDeployment() {
        return deployment;
    }

    public void staticInit(ResteasyDeployment dep, String path) {
        dep.start();
        deployment = dep;
        contextPath = path;
    }

    public Handler<RoutingContext> vertxRequestHandler(Supplier<Vertx> vertx, Executor executor, ResteasyVertxConfig config) {
        RequestDispatcher dispatcher = new RequestDispatcher((SynchronousDispatcher) deployment.getDispatcher(),
                deployment.getProviderFactory(), null);
        // The whole body is buffered in memory before dispatch, while Quarkus's request handler
        // streams it into RESTEasy as it arrives.
        return routing -> routing.request().body().onSuccess(body -> {
            Context context = vertx.get().getOrCreateContext();
            executor.execute(() -> dispatch(dispatcher, context, routing, body));
        }).onFailure(routing::fail);
    }

    private static void dispatch(RequestDispatcher dispatcher, Context context, RoutingContext routing, Buffer body) {
        HttpServerRequest request = routing.request();
        VertxHttpResponse response = new VertxHttpResponse(request.response(), dispatcher.getProviderFactory(), request.method());
        VertxHttpRequest resteasyRequest = new VertxHttpRequest(context, request, VertxUtil.extractUriInfo(request, contextPath),
                dispatcher.getDispatcher(), response, false);
        resteasyRequest.setInputStream(new ByteArrayInputStream(body.getBytes()));
        ResteasyContext.pushContext(RoutingContext.class, routing);
        try {
            dispatcher.service(context, request, request.response(), resteasyRequest, response, true);
            if (!resteasyRequest.getAsyncContext().isSuspended()) {
                response.finish();
            }
        } catch (IOException e) {
            routing.fail(e);
        }
    }

    public void start(ShutdownContext shutdown, boolean isVirtual) {
        shutdown.addShutdownTask(deployment::stop);
    }
}
