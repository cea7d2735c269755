package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.get;
import static io.quarkus.runner.TestApplication.json;
import static io.quarkus.runner.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.vertx.core.json.JsonObject;

import java.net.InetSocketAddress;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.OffsetDateTime;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class JobsTest {

    private static JsonObject job(String expirationTime, String callbackEndpoint) {
        return new JsonObject().put("id", UUID.randomUUID().toString()).put("expirationTime", expirationTime)
                .put("callbackEndpoint", callbackEndpoint);
    }

    private static HttpResponse<String> create(JsonObject job) throws Exception {
        return send("POST", "/jobs", job.encode());
    }

    private static String statusAfterRun(JsonObject job) throws Exception {
        assertEquals(200, create(job).statusCode());
        return statusAfterRun(job.getString("id"));
    }

    private static String statusAfterRun(String id) throws Exception {
        for (int attempt = 0; attempt < 100; attempt++) {
            String status = json(get("/jobs/" + id)).getString("status");
            if (!status.equals("SCHEDULED")) {
                return status;
            }
            Thread.sleep(100);
        }
        return "SCHEDULED";
    }

    @Test
    void startsWithTheMigrationApplied() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:postgresql://localhost:5432/backend", "backend", "backend");
                ResultSet applied = connection.createStatement()
                        .executeQuery("SELECT success FROM flyway_schema_history WHERE version = '1'")) {
            assertTrue(applied.next() && applied.getBoolean(1));
        }
        assertEquals(200, get("/q/health/live").statusCode());
    }

    @Test
    void createsReadsAndDeletesAJob() throws Exception {
        JsonObject job = job("2100-01-01T10:00:00+02:00", TestApplication.BASE + "/callback");
        String id = job.getString("id");
        JsonObject stored = job.copy().put("expirationTime", "2100-01-01T08:00:00Z").put("status", "SCHEDULED");

        HttpResponse<String> created = create(job);
        assertEquals(200, created.statusCode());
        assertEquals(stored, json(created));
        assertEquals(stored, json(get("/jobs/" + id)));
        assertEquals(409, create(job).statusCode());
        HttpResponse<String> deleted = send("DELETE", "/jobs/" + id, null);
        assertEquals(200, deleted.statusCode());
        assertEquals(stored, json(deleted));
        assertEquals(404, get("/jobs/" + id).statusCode());
        assertEquals(404, send("DELETE", "/jobs/" + id, null).statusCode());
    }

    @Test
    void aDueJobCallsBackAndEndsByTheAnswer() throws Exception {
        String now = OffsetDateTime.now().toString();
        assertEquals("EXECUTED", statusAfterRun(job(now, TestApplication.BASE + "/callback")));
        assertEquals("ERROR", statusAfterRun(job(now, TestApplication.BASE + "/q/nothing")));
        assertEquals("ERROR", statusAfterRun(job(now, "http://localhost:1/callback")));
    }

    @Test
    void aJobThatAnEarlierRunLeftScheduledRunsAfterTheStart() throws Exception {
        assertEquals("EXECUTED", statusAfterRun(TestApplication.LEFT_SCHEDULED));
    }

    @Test
    void aDeletedJobIsNotCalled() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        HttpServer endpoint = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        endpoint.createContext("/", exchange -> {
            calls.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
        });
        endpoint.start();
        try {
            JsonObject job = job(OffsetDateTime.now().plusSeconds(1).toString(),
                    "http://localhost:" + endpoint.getAddress().getPort() + "/");
            assertEquals(200, create(job).statusCode());
            assertEquals(200, send("DELETE", "/jobs/" + job.getString("id"), null).statusCode());
            Thread.sleep(1500);
            assertEquals(0, calls.get());
        } finally {
            endpoint.stop(0);
        }
    }

    @Test
    void rejectsAnInvalidJobWithAJsonMessage() throws Exception {
        JsonObject valid = job("2100-01-01T00:00:00Z", "http://localhost/callback");
        for (JsonObject invalid : new JsonObject[] { valid.copy().putNull("id"), valid.copy().put("id", " "),
                valid.copy().putNull("expirationTime"),
                valid.copy().put("expirationTime", "2100-01-01T00:00:00"), valid.copy().putNull("callbackEndpoint"),
                valid.copy().put("callbackEndpoint", "ftp://localhost/callback"), valid.copy().put("callbackEndpoint", "http:///x") }) {
            HttpResponse<String> response = create(invalid);
            assertEquals(400, response.statusCode(), invalid.encode());
            assertTrue(json(response).getString("message").startsWith("The "), response.body());
        }
        assertEquals(400, send("POST", "/jobs", valid.copy().put("unknown", 1).encode()).statusCode());
        assertEquals(404, get("/jobs/" + UUID.randomUUID()).statusCode());
        assertTrue(json(get("/jobs/" + UUID.randomUUID())).getString("message").contains("not found"));
    }
}
