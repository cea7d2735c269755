/*
 * Builds an HttpSecurityRecorder from the build-time HTTP configuration held in Config and stores
 * what its setupBasicAuth returns in the startup context, where later tasks fetch it by key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Stores under proxykey25 the supplier of the Basic authentication mechanism, built from the
 * build-time HTTP configuration.
 */
public class HttpSecurityProcessor$initBasicAuth935851454 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        // The chain array only carries values between the steps of this method: slot 2 holds the
        // config and slot 0 the recorder.
        chain[2] = Config.HttpBuildTimeConfig;
        HttpBuildTimeConfig config = (HttpBuildTimeConfig) chain[2];
        chain[0] = new HttpSecurityRecorder(new RuntimeValue<>(), config);
        HttpSecurityRecorder recorder = (HttpSecurityRecorder) chain[0];
        context.putValue("proxykey25", recorder.setupBasicAuth(config));
    }
}
