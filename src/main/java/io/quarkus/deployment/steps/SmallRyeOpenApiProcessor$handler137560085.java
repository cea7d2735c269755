package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;

/**
 * Stores the OpenAPI document handler under proxykey79, which initializeRouter routes at
 * /swagger, and the security filter supplier under proxykey77.
 */
public class SmallRyeOpenApiProcessor$handler137560085 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new OpenApiRecorder();
        OpenApiRecorder recorder = (OpenApiRecorder) chain[0];
        context.putValue("proxykey79", recorder.handler());
        context.putValue("proxykey77", recorder.autoSecurityFilterSupplier());
    }
}
