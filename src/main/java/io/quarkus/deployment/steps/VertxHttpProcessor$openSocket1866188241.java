package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that starts the HTTP server. It reads "proxykey57", "proxykey23" and the
 * ShutdownContext, which is stored under its fully qualified class name as the key.
 */
public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    public VertxHttpProcessor$openSocket1866188241() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] deployment = new Object[6];
        this.deploy_0(startupContext, deployment);
    }

    public void deploy_0(StartupContext startupContext, Object[] deployment) {
        // Any Throwable from the calls below, checked ones included, leaves deploy_0 unwrapped
        // through rethrow. Because of this, neither deploy_0 nor deploy needs a throws clause.
        try {
            deployment[4] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            deployment[5] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig;
            buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)deployment[4];
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration;
            httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration)deployment[5];
            io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfigurationValue;
            httpConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(httpConfiguration);
            deployment[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);

            // An empty list is passed to startServer, so this task supplies it with no entries.
            deployment[2] = new java.util.ArrayList<>();
            deployment[3] = deployment[2];
            ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).startServer(((java.util.function.Supplier)startupContext.getValue("proxykey57")), ((io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext")), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false, true, ((java.util.function.Supplier)startupContext.getValue("proxykey23")), ((java.util.List)deployment[3]), false);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only exists so that callers can write "throw
        // rethrow(...)".
        throw (T) thrown;
    }

}
