/*
 * Sets up RESTEasy injection through its recorder and stores the value setup() returns in the
 * startup context under "proxykey157". deploy names the step first, then deploy_0 runs with a
 * two-slot array whose slot 0 holds the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new ResteasyInjectorFactoryRecorder();
        ResteasyInjectorFactoryRecorder recorder = (ResteasyInjectorFactoryRecorder) chain[0];
        context.putValue("proxykey157", recorder.setup());
    }
}
