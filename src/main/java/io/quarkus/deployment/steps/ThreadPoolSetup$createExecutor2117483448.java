/*
 * Creates the executor at startup from the thread pool configuration, the shutdown context and two
 * values earlier tasks stored: a ThreadFactory under proxykey31 and a ContextHandler under
 * proxykey27. The result is published as proxykey50, which VertxCoreProcessor.build later reads as
 * its ExecutorService, so this task has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

/**
 * Startup task for the ThreadPoolSetup.createExecutor build step.
 */
public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] instances = new Object[3];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        // load configuration instance
        instances[2] = Config.ThreadPoolConfig;

        // create recorder instance
        instances[0] = new ExecutorRecorder((ThreadPoolConfig) instances[2]);

        // invoke method on recorder
        context.putValue("proxykey50", ((ExecutorRecorder) instances[0]).setupRunTime((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (LaunchMode.valueOf("NORMAL")), (ThreadFactory) context.getValue("proxykey31"), (ContextHandler<Object>) context.getValue("proxykey27")));

    }
}
