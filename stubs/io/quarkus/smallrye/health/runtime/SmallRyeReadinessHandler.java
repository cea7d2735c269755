package io.quarkus.smallrye.health.runtime;

import io.vertx.core.json.JsonArray;

/**
 * Stand-in for quarkus-smallrye-health's SmallRyeReadinessHandler: the readiness checks.
 */
public class SmallRyeReadinessHandler extends SmallRyeHealthHandlerBase {

    @Override
    protected JsonArray checks() {
        return readinessChecks();
    }
}
