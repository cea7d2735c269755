package io.quarkus.agroal.runtime;

import io.agroal.api.AgroalDataSource;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;

import java.util.function.Supplier;

/**
 * Stand-in for quarkus-agroal's AgroalRecorder: hands DataSources the support record and the
 * runtime configuration, and supplies the datasources it creates.
 */
public class AgroalRecorder {

    public Supplier<DataSourceSupport> dataSourceSupportSupplier(DataSourceSupport dataSourceSupport) {
        DataSources.support = dataSourceSupport;
        return () -> dataSourceSupport;
    }

    public Supplier<AgroalDataSource> agroalDataSourceSupplier(String dataSourceName,
            DataSourcesRuntimeConfig dataSourcesRuntimeConfig) {
        DataSources.runtimeConfig = dataSourcesRuntimeConfig;
        return () -> DataSources.fromName(dataSourceName);
    }
}
