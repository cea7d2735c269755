/*
 * Checks how the application answers when its reactive pool cannot connect, then checks that
 * stopping it closes the server.
 */
package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.get;
import static io.quarkus.runner.TestApplication.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.net.ConnectException;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Runs in a Surefire execution of its own, with the reactive pool pointed at a closed port, the
 * JDBC datasource excluded from health checks and Swagger UI turned off.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class IsolatedRunTest {

    /**
     * Both Order(1) tests run before stopClosesTheServer, which stops the shared application;
     * between the two of them the order is not fixed.
     */
    @Test
    @Order(1)
    void readinessIsDownWhenThePoolCannotConnect() throws Exception {
        HttpResponse<String> response = get("/q/health/ready");
        // With the JDBC check excluded only the reactive check remains, and its failure turns
        // readiness, and the combined endpoint too, into 503 DOWN.
        assertEquals(503, response.statusCode());
        JsonObject health = json(response);
        assertEquals("DOWN", health.getString("status"));
        JsonArray checks = health.getJsonArray("checks");
        assertEquals(1, checks.size());
        assertEquals("Reactive PostgreSQL connections health check", checks.getJsonObject(0).getString("name"));
        assertEquals("DOWN", checks.getJsonObject(0).getString("status"));
        assertEquals(503, get("/q/health").statusCode());
    }

    @Test
    @Order(1)
    void swaggerUiCanBeTurnedOff() throws Exception {
        assertEquals(404, get("/swagger-ui/").statusCode());
        // The OpenAPI document is still served while the UI is off.
        assertEquals(200, get("/swagger.json").statusCode());
    }

    @Test
    @Order(2)
    void stopClosesTheServer() {
        TestApplication.APPLICATION.stop();
        assertFalse(TestApplication.APPLICATION.isStarted());
        // With the server closed the port refuses connections, so the HTTP client throws
        // ConnectException.
        assertThrows(ConnectException.class, () -> get("/q/health/live"));
    }
}
