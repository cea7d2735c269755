/*
 * Builds a VertxHttpRecorder from the generated HttpBuildTimeConfig and HttpConfiguration_2
 * values, asks it for a body handler, and stores that handler in the StartupContext under
 * proxykey52 so later startup tasks can fetch it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    public VertxHttpProcessor$bodyHandler1176441513() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // Four slots are needed: the recorder goes in slot 0 and the two config objects in slots 2
        // and 3, so the array must stay at least this long.
        Object[] deployment = new Object[4];
        this.deploy_0(startupContext, deployment);
    }

    public void deploy_0(StartupContext startupContext, Object[] deployment) {
        deployment[2] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        deployment[3] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig;
        buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)deployment[2];
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration;
        httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration)deployment[3];
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfigurationValue;
        httpConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(httpConfiguration);
        deployment[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);

        // The handler is kept only in the StartupContext. The recorder in slot 0 is not stored
        // anywhere and goes out of scope when deploy_0 returns.
        startupContext.putValue("proxykey52", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).createBodyHandler());
    }

}
