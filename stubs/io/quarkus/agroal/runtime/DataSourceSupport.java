package io.quarkus.agroal.runtime;

import java.util.Map;

/**
 * Stand-in for quarkus-agroal's DataSourceSupport: what the build knows of each datasource.
 */
public class DataSourceSupport {

    public boolean disableSslSupport;

    public boolean mpMetricsPresent;

    public Map<String, Entry> entries;

    /**
     * One datasource: its name, database kind and JDBC driver.
     */
    public static class Entry {

        public String dataSourceName;

        public String resolvedDbKind;

        public String resolvedDriverClass;

        public boolean isDefault;
    }
}
