/*
 * Hands the executor that another task stored under proxykey50 to
 * SmallRyeContextPropagationRecorder.initializeManagedExecutor and stores the result in the
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

/**
 * Stores under proxykey54 the managed executor built on the executor of proxykey50, so it runs
 * after ThreadPoolSetup.createExecutor and before SyntheticBeansProcessor.initRuntime.
 */
public class SmallRyeContextPropagationProcessor$build1502909918 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new SmallRyeContextPropagationRecorder();
        SmallRyeContextPropagationRecorder recorder = (SmallRyeContextPropagationRecorder) chain[0];
        // getValue returns a plain Object, so the cast below sets the type: a value under
        // proxykey50 that is not an ExecutorService fails with ClassCastException and stops the
        // start.
        Object executor = context.getValue("proxykey50");
        context.putValue("proxykey54", recorder.initializeManagedExecutor((ExecutorService) executor));
    }
}
