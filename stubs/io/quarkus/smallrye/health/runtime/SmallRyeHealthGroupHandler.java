package io.quarkus.smallrye.health.runtime;

import io.vertx.core.json.JsonArray;

/**
 * Stand-in for quarkus-smallrye-health's SmallRyeHealthGroupHandler: the checks of every health
 * group; this program has none.
 */
public class SmallRyeHealthGroupHandler extends SmallRyeHealthHandlerBase {

    @Override
    protected JsonArray checks() {
        return new JsonArray();
    }
}
