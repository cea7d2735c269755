/*
 * Completes HTTP router setup at startup through a fresh VertxHttpRecorder, built from the same
 * two generated config values as the other router tasks. It creates a graceful-shutdown handler,
 * mounts the router under proxykey162 into the one under proxykey63 with the prefix "/q/", and
 * then calls finalizeRouter with three prioritized filters and many values read from the
 * StartupContext. It depends on earlier tasks: preinitializeRouter puts proxykey63 and proxykey65,
 * and initializeRouter puts proxykey162. This task therefore has to run after both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter1136011590() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Fifteen slots: 0 holds the recorder, 2 to 9 hold the filters and their list, and 10 to
        // 14 hold the config objects and the empty Optional.
        Object[] deployment = new Object[15];
        this.deploy_0(startupContext, deployment);
    }

    public void deploy_0(StartupContext startupContext, Object[] deployment) {
        deployment[13] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        deployment[14] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig;
        buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)deployment[13];
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration;
        httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration)deployment[14];
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfigurationValue;
        httpConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(httpConfiguration);
        deployment[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);

        // This must come before the finalizeRouter call below, which reads the value back from
        // proxykey164 as its GracefulShutdownFilter argument. Moved after that call, the key would
        // not yet have been put when it is read.
        startupContext.putValue("proxykey164", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).createGracefulShutdownHandler());
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).mountFrameworkRouter(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey162")), "/q/");

        // The capacity of 3 matches the three filters added below.
        deployment[8] = new java.util.ArrayList<>(3);

        deployment[2] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();



        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)deployment[2]).setHandler((io.vertx.core.Handler)startupContext.getValue("proxykey37"));

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)deployment[2]).setPriority(200);
        // Slot 3 holds the same filter object as slot 2, so the handler and priority set through
        // slot 2 are what the list receives.
        deployment[3] = deployment[2];

        deployment[4] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();



        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)deployment[4]).setHandler((io.vertx.core.Handler)startupContext.getValue("proxykey45"));

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)deployment[4]).setPriority(100);
        deployment[5] = deployment[4];

        deployment[6] = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();



        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)deployment[6]).setHandler((io.vertx.core.Handler)startupContext.getValue("proxykey29"));

        ((io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter)deployment[6]).setPriority(300);
        deployment[7] = deployment[6];

        ((java.util.Collection)deployment[8]).add(deployment[3]);
        ((java.util.Collection)deployment[8]).add(deployment[5]);
        ((java.util.Collection)deployment[8]).add(deployment[7]);
        // The list holds the filters in insertion order, with priorities 200, 100 and 300 and
        // handlers from proxykey37, proxykey45 and proxykey29. Nothing here sorts it by priority.
        deployment[9] = deployment[8];
        deployment[10] = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        deployment[11] = Optional.empty();
        // Besides the stored values, the call passes fixed literals: root path "/", launch mode
        // NORMAL, a false flag and a null argument. It also passes the bean container from
        // proxykey150 and the executor from proxykey50. Each getValue result is cast directly, so
        // a value of another type stored under one of these keys fails with a ClassCastException.
        deployment[12] = io.quarkus.runtime.generated.Config.ShutdownConfig;
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).finalizeRouter(((io.quarkus.arc.runtime.BeanContainer)startupContext.getValue("proxykey150")), ((java.util.function.Consumer)startupContext.getValue("proxykey156")), ((java.util.List)deployment[9]), ((java.util.function.Supplier)startupContext.getValue("proxykey57")), ((io.quarkus.runtime.LiveReloadConfig)deployment[10]), ((java.util.Optional)deployment[11]), ((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey65")), "/", io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false, null, ((io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)startupContext.getValue("proxykey164")), ((io.quarkus.runtime.shutdown.ShutdownConfig)deployment[12]), ((java.util.concurrent.Executor)startupContext.getValue("proxykey50")));
    }

}
