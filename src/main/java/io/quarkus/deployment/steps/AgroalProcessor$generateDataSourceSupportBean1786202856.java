/*
 * Describes the single default datasource in a DataSourceSupport object and stores the recorder's
 * supplier for it in the startup context under "proxykey43". The datasource is the PostgreSQL kind
 * with its driver class and is marked as the default. deploy_0 builds the objects from the bottom
 * up through numbered array slots: first an Entry, then the map holding it, then the support
 * object that takes the map. The recorder is called only after all of these are built.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean1786202856 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, new Object[8]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new AgroalRecorder();
        chain[6] = new DataSourceSupport();
        chain[4] = new HashMap<Object, Object>();
        chain[2] = new DataSourceSupport.Entry();
        DataSourceSupport.Entry entry = (DataSourceSupport.Entry) chain[2];
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "postgresql";
        entry.resolvedDriverClass = "org.postgresql.Driver";
        entry.isDefault = true;
        chain[3] = entry;
        Map entries = (HashMap<Object, Object>) chain[4];
        String entryName = "<default>";
        DataSourceSupport.Entry storedEntry = (DataSourceSupport.Entry) chain[3];
        // The map key is the same "<default>" name as entry.dataSourceName, so a lookup by
        // datasource name finds this entry. A second put with that key would replace it.
        entries.put(entryName, storedEntry);
        chain[5] = entries;
        DataSourceSupport support = (DataSourceSupport) chain[6];
        support.disableSslSupport = false;
        support.mpMetricsPresent = false;
        support.entries = (Map<String, DataSourceSupport.Entry>) chain[5];
        chain[7] = support;
        AgroalRecorder recorder = (AgroalRecorder) chain[0];
        DataSourceSupport builtSupport = (DataSourceSupport) chain[7];
        context.putValue("proxykey43", recorder.dataSourceSupportSupplier(builtSupport));
    }
}
