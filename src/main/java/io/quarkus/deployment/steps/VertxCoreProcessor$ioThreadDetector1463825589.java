/*
 * Creates a VertxCoreRecorder and stores the result of its detector() call under proxykey44, where
 * later tasks can fetch it by that key. No earlier context values are needed.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup task for the VertxCoreProcessor.ioThreadDetector build step.
 */
public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        Object[] instances = new Object[2];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        // create recorder instance
        instances[0] = new VertxCoreRecorder();

        // invoke method on recorder
        context.putValue("proxykey44", ((VertxCoreRecorder) instances[0]).detector());

    }
}
