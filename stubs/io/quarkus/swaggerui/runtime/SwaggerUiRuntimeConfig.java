package io.quarkus.swaggerui.runtime;

import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigPhase;
import io.quarkus.runtime.annotations.ConfigRoot;

/**
 * Stand-in for quarkus-swagger-ui's SwaggerUiRuntimeConfig: quarkus.swagger-ui.
 */
@ConfigRoot(name = "swagger-ui", phase = ConfigPhase.RUN_TIME)
public class SwaggerUiRuntimeConfig {

    /**
     * Whether Swagger UI is served.
     */
    @ConfigItem(defaultValue = "true")
    public boolean enable;
}
