/*
 * Creates the main HTTP router at startup and a Mutiny router derived from it, storing them in the
 * StartupContext under proxykey63 and proxykey65. As in the other router tasks, a fresh
 * VertxHttpRecorder is built from the generated HttpBuildTimeConfig and HttpConfiguration_2
 * values. The initializeRouter and finalizeRouter tasks read proxykey63, and finalizeRouter also
 * reads proxykey65, so this task has to run before both.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    public VertxHttpProcessor$preinitializeRouter1141331088() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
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

        startupContext.putValue("proxykey63", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).initializeRouter(((java.util.function.Supplier)startupContext.getValue("proxykey57"))));
        // This must follow the line above, because createMutinyRouter gets its router by reading
        // back proxykey63, which is put only one line earlier.
        startupContext.putValue("proxykey65", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).createMutinyRouter(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63"))));
    }

}
