package io.quarkus.smallrye.openapi.runtime;

import io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.smallrye.openapi.api.OpenApiConfig;
import io.smallrye.openapi.api.OpenApiConfigImpl;
import io.smallrye.openapi.api.OpenApiDocument;
import io.smallrye.openapi.runtime.OpenApiProcessor;
import io.smallrye.openapi.runtime.io.Format;
import io.smallrye.openapi.runtime.io.OpenApiSerializer;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpHeaders;
import io.vertx.ext.web.RoutingContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.openapi.OASFilter;
import org.jboss.jandex.Indexer;

/**
 * Stand-in for quarkus-smallrye-openapi's OpenApiRecorder: serves the OpenAPI document that
 * smallrye-open-api makes from the JAX-RS annotations of the deployed resource classes, as YAML or
 * JSON.
 */
public class OpenApiRecorder {

    private static volatile String yaml;

    private static volatile String json;

    /**
     * JSON for a path ending in .json, a format=json parameter or an Accept of application/json;
     * YAML otherwise.
     */
    public Handler<RoutingContext> handler() {
        return context -> {
            String path = context.normalizedPath();
            String accept = context.request().getHeader(HttpHeaders.ACCEPT);
            boolean asJson = path.endsWith(".json") || "json".equalsIgnoreCase(context.request().getParam("format"))
                    || (!path.contains(".") && accept != null && accept.contains("application/json"));
            try {
                describe();
            } catch (IOException e) {
                context.fail(e);
                return;
            }
            context.response().putHeader(HttpHeaders.CONTENT_TYPE, (asJson ? "application/json" : "application/yaml") + ";charset=UTF-8")
                    .end(asJson ? json : yaml);
        };
    }

    /**
     * The filter that adds security requirements to the document. No resource here asks for a
     * role, so it adds none.
     */
    public Supplier<OASFilter> autoSecurityFilterSupplier() {
        OASFilter filter = new OASFilter() {
        };
        return () -> filter;
    }

    private static synchronized void describe() throws IOException {
        if (yaml != null) {
            return;
        }
        Indexer indexer = new Indexer();
        for (String resource : ResteasyStandaloneRecorder.getDeployment().getScannedResourceClasses()) {
            try (InputStream bytes = OpenApiRecorder.class.getClassLoader().getResourceAsStream(resource.replace('.', '/') + ".class")) {
                indexer.index(bytes);
            }
        }
        OpenApiConfig config = OpenApiConfigImpl.fromConfig(ConfigProvider.getConfig());
        OpenApiDocument document = OpenApiDocument.newInstance();
        document.config(config);
        document.modelFromAnnotations(OpenApiProcessor.modelFromAnnotations(config, indexer.complete()));
        document.filter(QuarkusInjectorFactory.bean(OASFilter.class));
        document.initialize();
        json = OpenApiSerializer.serialize(document.get(), Format.JSON);
        yaml = OpenApiSerializer.serialize(document.get(), Format.YAML);
    }
}
