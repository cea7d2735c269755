package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.get;
import static io.quarkus.runner.TestApplication.json;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.vertx.core.json.JsonObject;

import java.net.http.HttpResponse;
import java.util.Set;

import org.junit.jupiter.api.Test;

class OpenApiTest {

    @Test
    void describesTheResourcesAsJsonOrYaml() throws Exception {
        JsonObject document = json(get("/swagger.json"));
        JsonObject paths = document.getJsonObject("paths");
        assertEquals(Set.of("id", "expirationTime", "callbackEndpoint", "status"),
                document.getJsonObject("components").getJsonObject("schemas").getJsonObject("Job").getJsonObject("properties").fieldNames());
        assertEquals("#/components/schemas/Job", paths.getJsonObject("/jobs/{id}").getJsonObject("delete").getJsonObject("responses")
                .getJsonObject("200").getJsonObject("content").getJsonObject("application/json").getJsonObject("schema").getString("$ref"));
        assertTrue(paths.getJsonObject("/jobs").containsKey("post"));
        assertEquals("id", paths.getJsonObject("/jobs/{id}").getJsonObject("get").getJsonArray("parameters").getJsonObject(0).getString("name"));
        assertTrue(paths.getJsonObject("/jobs/{id}").containsKey("delete"));
        assertTrue(paths.getJsonObject("/callback").containsKey("post"));
        assertEquals(paths, json(get("/swagger?format=json")).getJsonObject("paths"));
        assertEquals(paths, json(get("/swagger", "Accept", "application/json")).getJsonObject("paths"));
        for (String path : new String[] { "/swagger", "/swagger.yaml", "/swagger.yml" }) {
            HttpResponse<String> yaml = get(path);
            assertTrue(yaml.headers().firstValue("Content-Type").orElseThrow().startsWith("application/yaml"), path);
            assertTrue(yaml.body().contains("\n  /jobs:\n"), path);
        }
    }

    @Test
    void servesSwaggerUi() throws Exception {
        assertEquals("/swagger-ui/", get("/swagger-ui").headers().firstValue("Location").orElseThrow());
        HttpResponse<String> index = get("/swagger-ui/");
        assertEquals(200, index.statusCode());
        assertTrue(index.body().contains("url: '/swagger'"));
        assertTrue(index.body().contains("var oar = \"/swagger-ui/oauth2-redirect.html\""), "the script needs its redirect");
        HttpResponse<String> script = get("/swagger-ui/swagger-ui-bundle.js");
        assertEquals(200, script.statusCode());
        assertTrue(script.headers().firstValue("Content-Type").orElseThrow().contains("javascript"));
        assertEquals(404, get("/swagger-ui/missing.js").statusCode());
        assertEquals(404, get("/swagger-uix").statusCode());
    }
}
