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
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.openapi.OASFilter;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.MethodInfo;
import org.jboss.jandex.Type;

/**
 * Stand-in for quarkus-smallrye-openapi's OpenApiRecorder: serves the OpenAPI document that
 * smallrye-open-api makes from the JAX-RS annotations of the deployed resource classes, as YAML or
 * JSON. Its index holds those classes and the application's classes that their methods take or
 * answer.
 */
public class OpenApiRecorder {

    private static final ClassLoader LOADER = OpenApiRecorder.class.getClassLoader();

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

    /**
     * Builds the document on the first request and caches it, whereas Quarkus generates it at
     * build time. Concurrent first requests wait here on the class lock, and a failed build leaves
     * both strings null, so the next request tries again.
     */
    private static synchronized void describe() throws IOException {
        if (yaml != null) {
            return;
        }
        Indexer indexer = new Indexer();
        Set<String> indexed = new HashSet<>();
        for (String resource : ResteasyStandaloneRecorder.getDeployment().getScannedResourceClasses()) {
            String file = classFile(resource);
            String application = LOADER.getResource(file).toString().replace(file, "");
            indexed.add(file);
            for (MethodInfo method : index(indexer, file).methods()) {
                List<Type> types = new ArrayList<>(method.parameters());
                types.add(method.returnType());
                for (Type type : types) {
                    String used = classFile(type.name().toString());
                    URL url = LOADER.getResource(used);
                    if (url != null && url.toString().equals(application + used) && indexed.add(used)) {
                        index(indexer, used);
                    }
                }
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

    private static String classFile(String className) {
        return className.replace('.', '/') + ".class";
    }

    private static ClassInfo index(Indexer indexer, String file) throws IOException {
        try (InputStream bytes = LOADER.getResourceAsStream(file)) {
            return indexer.index(bytes);
        }
    }
}
