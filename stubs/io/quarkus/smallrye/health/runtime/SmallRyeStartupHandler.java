package io.quarkus.smallrye.health.runtime;

import io.vertx.core.json.JsonArray;

/**
 * Stand-in for quarkus-smallrye-health's SmallRyeStartupHandler: the startup checks; this program
 * has none.
 */
public class SmallRyeStartupHandler extends SmallRyeHealthHandlerBase {

    @Override
    protected JsonArray checks() {
        return new JsonArray();
    }
}
