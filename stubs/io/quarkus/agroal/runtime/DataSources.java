package io.quarkus.agroal.runtime;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.AgroalConnectionPoolConfiguration.ConnectionValidator;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.datasource.common.runtime.DataSourceUtil;
import io.quarkus.datasource.runtime.DataSourceRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;

import java.sql.SQLException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Stand-in for quarkus-agroal's DataSources: creates each Agroal datasource once, on first use,
 * from its support entry (the driver), the runtime configuration (the credentials) and
 * quarkus.datasource.jdbc.url and .jdbc.max-size. A connection idle for over a second is validated
 * before it is handed out, so that the pool recovers once the database is back.
 */
public class DataSources {

    static volatile DataSourceSupport support;

    static volatile DataSourcesRuntimeConfig runtimeConfig;

    private static final Map<String, AgroalDataSource> dataSources = new ConcurrentHashMap<>();

    public static AgroalDataSource fromName(String dataSourceName) {
        return dataSources.computeIfAbsent(dataSourceName, DataSources::create);
    }

    private static AgroalDataSource create(String dataSourceName) {
        DataSourceSupport.Entry entry = support.entries.get(dataSourceName);
        DataSourceRuntimeConfig credentials = runtimeConfig.getDataSourceRuntimeConfig(dataSourceName);
        Config config = ConfigProvider.getConfig();
        String prefix = DataSourceUtil.isDefault(dataSourceName) ? "quarkus.datasource.jdbc."
                : "quarkus.datasource.\"" + dataSourceName + "\".jdbc.";
        AgroalDataSourceConfigurationSupplier configuration = new AgroalDataSourceConfigurationSupplier()
                .connectionPoolConfiguration(pool -> pool
                        .maxSize(config.getOptionalValue(prefix + "max-size", Integer.class).orElse(20))
                        .connectionValidator(ConnectionValidator.defaultValidator())
                        .idleValidationTimeout(Duration.ofSeconds(1))
                        .connectionFactoryConfiguration(factory -> factory
                                .jdbcUrl(config.getValue(prefix + "url", String.class))
                                .connectionProviderClassName(entry.resolvedDriverClass)
                                .principal(credentials.username.map(NamePrincipal::new).orElse(null))
                                .credential(credentials.password.map(SimplePassword::new).orElse(null))));
        try {
            return AgroalDataSource.from(configuration);
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot create the datasource " + dataSourceName, e);
        }
    }
}
