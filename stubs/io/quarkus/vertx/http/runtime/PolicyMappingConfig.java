package io.quarkus.vertx.http.runtime;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;

import java.util.List;
import java.util.Optional;

/**
 * Stand-in for quarkus-vertx-http's PolicyMappingConfig: one named permission.
 */
@ConfigGroup
public class PolicyMappingConfig {

    /**
     * The methods it applies to; none means every method.
     */
    @ConfigItem
    public Optional<List<String>> methods;

    /**
     * The paths it applies to, each exact or, ending in *, a prefix.
     */
    @ConfigItem
    public Optional<List<String>> paths;

    /**
     * The name of the policy that decides.
     */
    @ConfigItem
    public String policy;
}
