package io.quarkus.swaggerui.runtime;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler;
import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;
import io.vertx.core.Handler;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.HttpHeaders;
import io.vertx.core.http.impl.MimeMapping;
import io.vertx.ext.web.RoutingContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for quarkus-swagger-ui's SwaggerUiRecorder: serves the smallrye-open-api-ui files under
 * the Swagger UI path, with an index page that loads the OpenAPI document from /swagger.
 */
public class SwaggerUiRecorder {

    private static final String JAR_CONTENT = "__jar/";

    /**
     * The destination names a folder inside the smallrye-open-api-ui jar, which stays on the class
     * path unpacked: the files are read from there.
     */
    public Handler<RoutingContext> handler(String swaggerUiFinalDestination, String swaggerUiPath,
            List<FileSystemStaticHandler.StaticWebRootConfiguration> webRootConfigurations,
            SwaggerUiRuntimeConfig runtimeConfig, ShutdownContext shutdownContext) {
        if (!runtimeConfig.enable) {
            return context -> context.response().setStatusCode(404).end();
        }
        // The webRootConfigurations and shutdownContext arguments are ignored, whereas Quarkus
        // serves those web roots through a FileSystemStaticHandler that it closes at shutdown.
        String folder = swaggerUiFinalDestination.substring(swaggerUiFinalDestination.indexOf(JAR_CONTENT) + JAR_CONTENT.length());
        Buffer index;
        try {
            index = Buffer.buffer(IndexHtmlCreator.createIndexHtml(new HashMap<>(Map.of(Option.url, "/swagger",
                    Option.selfHref, swaggerUiPath, Option.oauth2RedirectUrl, swaggerUiPath + "/oauth2-redirect.html"))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return context -> {
            String path = context.normalizedPath();
            if (path.equals(swaggerUiPath)) {
                context.redirect(swaggerUiPath + "/");
                return;
            }
            String file = path.substring(swaggerUiPath.length());
            if (file.equals("/") || file.equals("/index.html")) {
                context.response().putHeader(HttpHeaders.CONTENT_TYPE, "text/html; charset=UTF-8").end(index);
                return;
            }
            ClassLoader classLoader = SwaggerUiRecorder.class.getClassLoader();
            try (InputStream content = file.startsWith("/") ? classLoader.getResourceAsStream(folder + file) : null) {
                if (content == null) {
                    context.response().setStatusCode(404).end();
                } else {
                    context.response().putHeader(HttpHeaders.CONTENT_TYPE, MimeMapping.getMimeTypeForFilename(file))
                            .end(Buffer.buffer(content.readAllBytes()));
                }
            } catch (IOException e) {
                context.fail(e);
            }
        };
    }
}
