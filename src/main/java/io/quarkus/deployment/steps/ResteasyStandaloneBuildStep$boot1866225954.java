/*
 * Boots the standalone RESTEasy handler at runtime. The recorder is built around a RuntimeValue
 * holding Config.HttpConfiguration_2, and a ResteasyVertxConfig is prepared with a fixed response
 * buffer size. vertxRequestHandler combines that config with the values earlier steps stored under
 * "proxykey57" and "proxykey50", and the handler goes under "proxykey160". start then runs with
 * the shutdown context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[4] = Config.HttpConfiguration_2;
        RuntimeValue httpConfiguration = new RuntimeValue<>((HttpConfiguration) chain[4]);
        chain[0] = new ResteasyStandaloneRecorder(httpConfiguration);
        chain[2] = new ResteasyVertxConfig();
        ResteasyVertxConfig config = (ResteasyVertxConfig) chain[2];
        config.responseBufferSize = 8191;
        chain[3] = config;
        ResteasyStandaloneRecorder recorder = (ResteasyStandaloneRecorder) chain[0];
        Object vertx = context.getValue("proxykey57");
        Object executor = context.getValue("proxykey50");
        ResteasyVertxConfig vertxConfig = (ResteasyVertxConfig) chain[3];
        // The two context values are cast to Supplier and Executor, so the earlier steps must have
        // stored objects of those types under these keys.
        context.putValue("proxykey160", recorder.vertxRequestHandler((Supplier) vertx, (Executor) executor, vertxConfig));
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.start((ShutdownContext) shutdownContext, false);
    }
}
