package io.quarkus.vertx.http.runtime;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

/**
 * Stand-in for quarkus-vertx-http's HttpConfiguration: the runtime HTTP settings, under
 * quarkus.http.
 */
@ConfigRoot(name = "http", phase = ConfigPhase.RUN_TIME)
public class HttpConfiguration {

    /**
     * The HTTP port.
     */
    @ConfigItem(defaultValue = "8080")
    public int port;

    /**
     * The HTTP host.
     */
    @ConfigItem(defaultValue = "0.0.0.0")
    public String host;
}
