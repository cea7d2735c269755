package io.quarkus.smallrye.health.runtime;

import io.vertx.core.json.JsonArray;

/**
 * Stand-in for quarkus-smallrye-health's SmallRyeWellnessHandler: the wellness checks; this program
 * has none.
 */
public class SmallRyeWellnessHandler extends SmallRyeHealthHandlerBase {

    @Override
    protected JsonArray checks() {
        return new JsonArray();
    }
}
