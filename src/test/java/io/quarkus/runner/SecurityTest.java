package io.quarkus.runner;

import static io.quarkus.runner.TestApplication.get;
import static io.quarkus.runner.TestApplication.send;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

/**
 * The permissions are set for the test run in the Surefire configuration.
 */
class SecurityTest {

    @Test
    void appliesThePermissionPolicies() throws Exception {
        assertEquals(401, get("/test-deny/anything").statusCode());
        assertEquals(401, get("/test-authenticated").statusCode());
        assertEquals(404, get("/test-permit").statusCode());
        assertEquals(401, send("POST", "/test-post", "{}").statusCode());
        assertEquals(404, get("/test-post").statusCode());
        assertEquals(404, get("/test-deny").statusCode());
    }

    @Test
    void basicCredentialsAreRefusedWithAChallenge() throws Exception {
        HttpResponse<String> response = get("/q/health/live", "Authorization", "Basic dXNlcjpwYXNzd29yZA==");
        assertEquals(401, response.statusCode());
        assertEquals("Basic realm=\"Quarkus\"", response.headers().firstValue("WWW-Authenticate").orElseThrow());
    }
}
