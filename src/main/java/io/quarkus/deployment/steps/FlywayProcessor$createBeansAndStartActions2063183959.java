/*
 * Prepares Flyway for the default datasource: it resets the recorder's containers, stores a
 * supplier under "proxykey75", and then runs the start actions.
 */
package io.quarkus.deployment.steps;

import io.quarkus.flyway.runtime.FlywayRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class FlywayProcessor$createBeansAndStartActions2063183959 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("FlywayProcessor.createBeansAndStartActions");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new FlywayRecorder();
        FlywayRecorder recorder = (FlywayRecorder) chain[0];
        recorder.resetFlywayContainers();
        String dataSourceName = "<default>";
        context.putValue("proxykey75", recorder.flywaySupplier(dataSourceName, true, false));
        // The start actions run last, after the supplier for "<default>" has been stored.
        recorder.doStartActions();
    }
}
