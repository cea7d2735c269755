package io.quarkus.flyway.runtime;

import io.quarkus.agroal.runtime.DataSources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.flywaydb.core.Flyway;

/**
 * Stand-in for quarkus-flyway's FlywayRecorder: a Flyway for each datasource, on its Agroal
 * datasource and db/migration, and the migration at start when quarkus.flyway.migrate-at-start
 * is true.
 */
public class FlywayRecorder {

    private static final Map<String, Flyway> flyways = new ConcurrentHashMap<>();

    public void resetFlywayContainers() {
        flyways.clear();
    }

    public Supplier<Flyway> flywaySupplier(String dataSourceName, boolean hasMigrations, boolean createPossible) {
        Flyway flyway = Flyway.configure().dataSource(DataSources.fromName(dataSourceName)).load();
        flyways.put(dataSourceName, flyway);
        return () -> flyway;
    }

    public void doStartActions() {
        if (ConfigProvider.getConfig().getOptionalValue("quarkus.flyway.migrate-at-start", Boolean.class).orElse(false)) {
            flyways.values().forEach(Flyway::migrate);
        }
    }
}
