package io.quarkus.smallrye.health.runtime;

import io.vertx.core.json.JsonArray;

/**
 * Stand-in for quarkus-smallrye-health's SmallRyeHealthHandler: every check together, here the
 * readiness checks, as the program has no other.
 */
public class SmallRyeHealthHandler extends SmallRyeHealthHandlerBase {

    @Override
    protected JsonArray checks() {
        return readinessChecks();
    }
}
