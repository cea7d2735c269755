package io.quarkus.vertx.http.runtime;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

/**
 * Stand-in for quarkus-vertx-http's HttpBuildTimeConfig: the build-time HTTP settings this program
 * reads, under quarkus.http.
 */
@ConfigRoot(name = "http", phase = ConfigPhase.BUILD_AND_RUN_TIME_FIXED)
public class HttpBuildTimeConfig {

    /**
     * Authentication and permission settings.
     */
    @ConfigItem
    public AuthConfig auth;
}
