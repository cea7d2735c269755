package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Stores the OIDC tenant configuration supplier under proxykey69 and the token cache supplier
 * under proxykey67.
 */
public class OidcBuildStep$setup1317469360 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new OidcRecorder();
        OidcRecorder recorder = (OidcRecorder) chain[0];
        context.putValue("proxykey69", recorder.setup());
        context.putValue("proxykey67", recorder.setupTokenCache());
    }
}
