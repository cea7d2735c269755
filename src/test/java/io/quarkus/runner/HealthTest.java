/*
 * Checks the health endpoints of the application that TestApplication runs, reading each answer as
 * JSON.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.get;
import static io.quarkus.runner.TestApplication.json;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class HealthTest {

    @Test
    void readinessChecksTheDatasourceAndThePool() throws Exception {
        // Both endpoints must list the same checks in the same order: the JDBC datasource first,
        // then the reactive pool, whose data reports the default datasource under the name
        // <default>.
        for (String path : new String[] { "/q/health/ready", "/q/health" }) {
            HttpResponse<String> response = get(path);
            assertEquals(200, response.statusCode(), path);
            JsonObject health = json(response);
            assertEquals("UP", health.getString("status"));
            JsonArray checks = health.getJsonArray("checks");
            assertEquals("Database connections health check", checks.getJsonObject(0).getString("name"));
            assertEquals("Reactive PostgreSQL connections health check", checks.getJsonObject(1).getString("name"));
            assertEquals("UP", checks.getJsonObject(1).getJsonObject("data").getString("<default>"));
        }
    }

    @Test
    void theOtherKindsAreUpAndEmpty() throws Exception {
        for (String path : new String[] { "/q/health/live", "/q/health/well", "/q/health/started", "/q/health/group" }) {
            HttpResponse<String> response = get(path);
            assertEquals(200, response.statusCode(), path);
            // JsonObject equality compares content, so any extra field or check fails the test.
            assertEquals(new JsonObject().put("status", "UP").put("checks", new JsonArray()), json(response), path);
        }
    }
}
