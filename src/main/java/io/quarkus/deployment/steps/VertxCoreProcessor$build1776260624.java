/*
 * Configures Vert.x at startup from VertxConfiguration, the shutdown context, an empty customizer
 * list and the executor stored under proxykey50 by ThreadPoolSetup.createExecutor. It publishes
 * three results: configureVertx under proxykey57, and mainSupplier and bossSupplier under
 * proxykey59 and proxykey60. SyntheticBeansProcessor.initRuntime later reads all three, so this
 * task sits between those two in the startup order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Startup task for the VertxCoreProcessor.build build step.
 */
public class VertxCoreProcessor$build1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] instances = new Object[5];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        // create recorder instance
        instances[0] = new VertxCoreRecorder();

        // load configuration instance
        instances[2] = Config.VertxConfiguration;

        // create list instance
        ArrayList<Object> customizers = new ArrayList<>();
        instances[3] = customizers;
        instances[4] = customizers;

        // invoke method on recorder
        context.putValue("proxykey57", ((VertxCoreRecorder) instances[0]).configureVertx((VertxConfiguration) instances[2], (LaunchMode.valueOf("NORMAL")), (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (List) instances[4], (ExecutorService) context.getValue("proxykey50")));

        // invoke method on recorder
        context.putValue("proxykey59", ((VertxCoreRecorder) instances[0]).mainSupplier());

        // invoke method on recorder
        context.putValue("proxykey60", ((VertxCoreRecorder) instances[0]).bossSupplier());

    }
}
