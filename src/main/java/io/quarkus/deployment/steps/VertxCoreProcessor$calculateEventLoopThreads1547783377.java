/*
 * Passes the Vert.x configuration root from Config to VertxCoreRecorder.calculateEventLoopThreads
 * and stores the result in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

/**
 * Stores under proxykey23 the supplier of the event-loop count, which openSocket reads.
 */
public class VertxCoreProcessor$calculateEventLoopThreads1547783377 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.calculateEventLoopThreads");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new VertxCoreRecorder();
        chain[2] = Config.VertxConfiguration;
        VertxCoreRecorder recorder = (VertxCoreRecorder) chain[0];
        VertxConfiguration config = (VertxConfiguration) chain[2];
        // In ApplicationImpl.doStart this task comes just before VertxHttpProcessor$openSocket,
        // the last runtime task, so the value is stored by the time the socket is opened.
        context.putValue("proxykey23", recorder.calculateEventLoopThreads(config));
    }
}
