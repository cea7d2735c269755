package io.quarkus.runner;

import io.vertx.core.json.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts ApplicationImpl once per test run, as GeneratedMain does, and calls it over HTTP.
 */
final class TestApplication {

    static final ApplicationImpl APPLICATION = new ApplicationImpl();

    static final String BASE = "http://localhost:" + System.getProperty("quarkus.http.port");

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    static {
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
