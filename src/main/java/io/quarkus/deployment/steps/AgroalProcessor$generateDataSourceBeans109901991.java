/*
 * Builds the supplier for the default Agroal datasource at startup and stores it in the shared
 * startup context under "proxykey39", where later steps can read it by that key. The supplier
 * comes from the recorder called with the datasource name and the runtime config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        // Three slots are enough because the highest index deploy_0 writes is 2.
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new AgroalRecorder();
        chain[2] = Config.DataSourcesRuntimeConfig;
        AgroalRecorder recorder = (AgroalRecorder) chain[0];
        String dataSourceName = "<default>";
        DataSourcesRuntimeConfig config = (DataSourcesRuntimeConfig) chain[2];
        context.putValue("proxykey39", recorder.agroalDataSourceSupplier(dataSourceName, config));
    }
}
