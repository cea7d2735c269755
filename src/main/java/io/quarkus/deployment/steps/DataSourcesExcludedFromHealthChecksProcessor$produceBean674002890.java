/*
 * Passes the build-time datasource configuration to the health-support recorder and stores the
 * value it returns in the startup context under "proxykey35" for later steps. deploy first sets
 * the step name on the context, then deploy_0 runs with a three-slot array whose slot 2 holds the
 * config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new DataSourcesHealthSupportRecorder();
        chain[2] = Config.DataSourcesBuildTimeConfig;
        DataSourcesHealthSupportRecorder recorder = (DataSourcesHealthSupportRecorder) chain[0];
        DataSourcesBuildTimeConfig config = (DataSourcesBuildTimeConfig) chain[2];
        context.putValue("proxykey35", recorder.configureDataSourcesHealthSupport(config));
    }
}
