package io.quarkus.vertx.http.runtime;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;

import java.util.Map;

/**
 * Stand-in for quarkus-vertx-http's AuthConfig: quarkus.http.auth.
 */
@ConfigGroup
public class AuthConfig {

    /**
     * The permissions, by name: quarkus.http.auth.permission.<name>.paths, .methods and .policy.
     */
    @ConfigItem
    public Map<String, PolicyMappingConfig> permission;

    /**
     * The realm that the Basic challenge names.
     */
    @ConfigItem(defaultValue = "Quarkus")
    public String realm;
}
