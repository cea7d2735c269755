package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Stores the Vert.x-aware thread factory under proxykey31 and the execution context handler under
 * proxykey27, which ThreadPoolSetup.createExecutor reads, so this task runs before it.
 */
public class VertxCoreProcessor$createVertxThreadFactory1726315113 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new VertxCoreRecorder();
        VertxCoreRecorder recorder = (VertxCoreRecorder) chain[0];
        context.putValue("proxykey31", recorder.createThreadFactory(LaunchMode.valueOf("NORMAL")));
        context.putValue("proxykey27", recorder.executionContextHandler());
    }
}
