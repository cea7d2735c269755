/*
 * Builds the Swagger UI static-file handler at startup and stores the recorder's result in the
 * startup context under "proxykey72" for later tasks to read by that key. It first wraps one
 * StaticWebRootConfiguration, which points at the openapi-ui resource path with an empty web root,
 * in a one-element list. It then passes that list, the Swagger UI runtime config and the shutdown
 * context to SwaggerUiRecorder.handler.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task for the SwaggerUiProcessor.registerSwaggerUiHandler build step.
 */
public class SwaggerUiProcessor$registerSwaggerUiHandler1166208104 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        // The array needs seven slots because deploy_0 writes up to instances[6]; slot 1 is left
        // unused.
        Object[] instances = new Object[7];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        // create recorder instance
        instances[0] = new SwaggerUiRecorder();

        // create list instance
        ArrayList<Object> webRootConfigurations = new ArrayList<>(1);
        // Slots 4 and 5 both refer to this one list, so the add through instances[4] fills the
        // list that handler later receives as instances[5].
        instances[4] = webRootConfigurations;

        // create configuration instance
        instances[2] = new FileSystemStaticHandler.StaticWebRootConfiguration();

        // set configuration values
        ((FileSystemStaticHandler.StaticWebRootConfiguration) instances[2]).setFileSystem("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui");
        ((FileSystemStaticHandler.StaticWebRootConfiguration) instances[2]).setWebRoot("");

        // Slots 2 and 3 alias the same configuration object, so the setters above already apply to
        // the element added to the list.
        instances[3] = instances[2];

        ((List<Object>) instances[4]).add(instances[3]);
        instances[5] = webRootConfigurations;
        instances[6] = Config.SwaggerUiRuntimeConfig_2;

        // invoke method on recorder
        context.putValue("proxykey72", ((SwaggerUiRecorder) instances[0]).handler("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui", "/swagger-ui", (List<FileSystemStaticHandler.StaticWebRootConfiguration>) instances[5], (SwaggerUiRuntimeConfig) instances[6], (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext")));

    }
}
