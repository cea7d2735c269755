package io.quarkus.runner;

import io.vertx.core.json.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.UUID;

import org.flywaydb.core.Flyway;

/**
 * Starts ApplicationImpl once per test run, as GeneratedMain does, and calls it over HTTP. Before
 * the start it leaves a past-due job SCHEDULED in the table, as a run that stopped in time would.
 */
final class TestApplication {

    static final ApplicationImpl APPLICATION = new ApplicationImpl();

    static final String BASE = "http://localhost:" + System.getProperty("quarkus.http.port");

    static final String LEFT_SCHEDULED = UUID.randomUUID().toString();

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    static {
        String url = "jdbc:postgresql://localhost:5432/backend";
        Flyway.configure().dataSource(url, "backend", "backend").load().migrate();
        try (Connection connection = DriverManager.getConnection(url, "backend", "backend");
                PreparedStatement insert = connection.prepareStatement("INSERT INTO job VALUES (?, now(), ?, 'SCHEDULED')")) {
            insert.setString(1, LEFT_SCHEDULED);
            insert.setString(2, BASE + "/callback");
            insert.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        APPLICATION.start(new String[0]);
    }

    private TestApplication() {
    }

    static HttpResponse<String> send(String method, String path, String json, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(BASE + path))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        return send("GET", path, null, headers);
    }

    static JsonObject json(HttpResponse<String> response) {
        return new JsonObject(response.body());
    }
}
