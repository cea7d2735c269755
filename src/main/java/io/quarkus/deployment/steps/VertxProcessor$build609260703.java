/*
 * Configures and starts Vert.x at startup through a VertxRecorder, which, unlike the HTTP
 * recorders, takes no constructor arguments. configureVertx receives the proxykey57 supplier, two
 * new HashMaps, launch mode NORMAL and the shared ShutdownContext. forceStart is then called with
 * the same supplier, and its result is stored under proxykey94.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build609260703 implements StartupTask {

    public VertxProcessor$build609260703() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        Object[] deployment = new Object[6];
        this.deploy_0(startupContext, deployment);
    }

    public void deploy_0(StartupContext startupContext, Object[] deployment) {
        deployment[0] = new io.quarkus.vertx.runtime.VertxRecorder();
        // Each HashMap is new and is copied into the next slot. Nothing is put into either map
        // before configureVertx receives them.
        deployment[2] = new java.util.HashMap<>();
        deployment[3] = deployment[2];
        deployment[4] = new java.util.HashMap<>();
        deployment[5] = deployment[4];

        ((io.quarkus.vertx.runtime.VertxRecorder)deployment[0]).configureVertx(((java.util.function.Supplier)startupContext.getValue("proxykey57")), ((java.util.Map)deployment[3]), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), ((io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext")), ((java.util.Map)deployment[5]));
        startupContext.putValue("proxykey94", ((io.quarkus.vertx.runtime.VertxRecorder)deployment[0]).forceStart(((java.util.function.Supplier)startupContext.getValue("proxykey57"))));
    }

}
