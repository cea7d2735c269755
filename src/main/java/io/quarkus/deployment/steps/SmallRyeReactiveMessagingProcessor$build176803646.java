/*
 * Creates a SmallRyeReactiveMessagingRecorder and stores what its createContext returns in the
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder;

/**
 * Stores under proxykey122 the supplier of the messaging context, which
 * SyntheticBeansProcessor.initStatic reads.
 */
public class SmallRyeReactiveMessagingProcessor$build176803646 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new SmallRyeReactiveMessagingRecorder();
        SmallRyeReactiveMessagingRecorder recorder = (SmallRyeReactiveMessagingRecorder) chain[0];
        // ApplicationImpl runs this task in its static initializer, ahead of
        // SyntheticBeansProcessor$initStatic, so the value is in place before that task reads it.
        context.putValue("proxykey122", recorder.createContext());
    }
}
