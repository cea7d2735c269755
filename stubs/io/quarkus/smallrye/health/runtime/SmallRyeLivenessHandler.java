package io.quarkus.smallrye.health.runtime;

import io.vertx.core.json.JsonArray;

/**
 * Stand-in for quarkus-smallrye-health's SmallRyeLivenessHandler: the liveness checks; this program
 * has none.
 */
public class SmallRyeLivenessHandler extends SmallRyeHealthHandlerBase {

    @Override
    protected JsonArray checks() {
        return new JsonArray();
    }
}
