/*
 * Builds one SmallRyeConfig, registers it with QuarkusConfigFactory, then fills each public root
 * field by reflection in declaration order. root hands each new root to fill, which walks its
 * instance fields, derives each property name and asks value for it. value recurses into nested
 * groups and maps; for a leaf it reads the text, applies the default and lets convert turn the
 * text into the field's type. rawType and argument take generic types apart so that Optional, List
 * and Map element types can be reached.
 */
package io.quarkus.runtime.generated;

import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

/**
 * The configuration roots that the startup tasks read. Each is filled once from the configuration
 * (application.properties, system properties, environment) by its fields, with the names and
 * defaults that their {@code @ConfigItem} gives, nested groups and maps included; a map key that
 * holds dots is quoted. A map named by {@link ConfigItem#PARENT} holds named datasources, which
 * this program has none of: it stays empty.
 */
public class Config {

    /**
     * Declared before the static block and the roots because static initializers run in textual
     * order: placed below them, it would still be null when root reads from it.
     */
    private static final SmallRyeConfig CONFIG = ConfigUtils.configBuilder(true, LaunchMode.NORMAL).build();

    static {
        QuarkusConfigFactory.setConfig(CONFIG);
    }

    /**
     * Several roots share a prefix, such as quarkus.datasource or quarkus.log; each reads only the
     * names its own fields give under it.
     */
    public static final DataSourcesRuntimeConfig DataSourcesRuntimeConfig = root(new DataSourcesRuntimeConfig(), "quarkus.datasource");
    public static final DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = root(new DataSourcesBuildTimeConfig(), "quarkus.datasource");
    public static final DataSourcesReactiveRuntimeConfig DataSourcesReactiveRuntimeConfig = root(new DataSourcesReactiveRuntimeConfig(), "quarkus.datasource");
    public static final DataSourcesReactivePostgreSQLConfig DataSourcesReactivePostgreSQLConfig = root(new DataSourcesReactivePostgreSQLConfig(), "quarkus.datasource");
    public static final HttpBuildTimeConfig HttpBuildTimeConfig = root(new HttpBuildTimeConfig(), "quarkus.http");
    public static final HttpConfiguration HttpConfiguration_2 = root(new HttpConfiguration(), "quarkus.http");
    public static final LiveReloadConfig LiveReloadConfig_2 = root(new LiveReloadConfig(), "quarkus.live-reload");
    public static final ShutdownConfig ShutdownConfig = root(new ShutdownConfig(), "quarkus.shutdown");
    public static final SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig_2 = root(new SwaggerUiRuntimeConfig(), "quarkus.swagger-ui");
    public static final ThreadPoolConfig ThreadPoolConfig = root(new ThreadPoolConfig(), "quarkus.thread-pool");
    public static final VertxConfiguration VertxConfiguration = root(new VertxConfiguration(), "quarkus.vertx");
    public static final ConsoleRuntimeConfig ConsoleRuntimeConfig = root(new ConsoleRuntimeConfig(), "quarkus.console");
    public static final LogConfig LogConfig = root(new LogConfig(), "quarkus.log");
    public static final LogBuildTimeConfig LogBuildTimeConfig = root(new LogBuildTimeConfig(), "quarkus.log");

    private static <T> T root(T root, String prefix) {
        try {
            fill(root, prefix);
        } catch (ReflectiveOperationException e) {
            // Thrown from a static field initializer, this reaches the first code that touches
            // Config as ExceptionInInitializerError, with this exception as its cause.
            throw new IllegalStateException("Cannot fill the configuration under " + prefix, e);
        }
        return root;
    }

    private static void fill(Object group, String prefix) throws ReflectiveOperationException {
        for (Field field : group.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
            String name = switch (item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name()) {
                // Puts a hyphen before each capital that follows a lowercase letter or digit, then
                // lowercases: maxPoolSize gives max-pool-size, while http2 stays http2.
                case ConfigItem.HYPHENATED_ELEMENT_NAME -> field.getName().replaceAll("([a-z0-9])([A-Z])", "$1-$2").toLowerCase();
                case ConfigItem.ELEMENT_NAME -> field.getName();
                default -> item.name();
            };
            field.setAccessible(true);
            boolean parent = name.equals(ConfigItem.PARENT);
            // A parent field reads its values from the prefix itself rather than from prefix.name;
            // a parent map is set to a fresh empty map without looking at any property.
            Object value = parent && field.getType() == Map.class ? new HashMap<>()
                    : value(parent ? prefix : prefix + "." + name, field.getGenericType(), defaultValue);
            // A missing value for a primitive field is not set, since Field.set with null on a
            // primitive throws IllegalArgumentException; the field keeps the value it already had.
            if (value != null || !field.getType().isPrimitive()) {
                field.set(group, value);
            }
        }
    }

    private static Object value(String key, Type type, String defaultValue) throws ReflectiveOperationException {
        Class<?> raw = rawType(type);
        // A nested group is built with its no-argument constructor and filled with the current key
        // as its prefix, so a group field named pool under quarkus.x reads quarkus.x.pool.*.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            Object group = raw.getDeclaredConstructor().newInstance();
            fill(group, key);
            return group;
        }
        if (raw == Map.class) {
            Map<String, Object> map = new HashMap<>();
            // Each property under the key names a map entry by its first segment after the key,
            // and a quoted segment may hold dots: for quarkus.log.category."io.quarkus".level the
            // element is "io.quarkus" with quotes, kept in the key read next, and the map key is
            // io.quarkus without them.
            for (String property : CONFIG.getPropertyNames()) {
                if (property.startsWith(key + ".")) {
                    String rest = property.substring(key.length() + 1);
                    String element = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
                    String name = element.replace("\"", "");
                    // Two properties under one element name the same entry, so each name is read
                    // only once.
                    if (!map.containsKey(name)) {
                        map.put(name, value(key + "." + element, argument(type, 1), ConfigItem.NO_DEFAULT));
                    }
                }
            }
            return map;
        }
        Optional<String> text = CONFIG.getOptionalValue(key, String.class);
        // The default applies only when no property is set; an item with no default and no
        // property gives an empty Optional or OptionalInt, or null for any other type.
        if (text.isEmpty() && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
            text = Optional.of(defaultValue);
        }
        if (raw == Optional.class) {
            return text.map(value -> convert(value, argument(type, 0)));
        }
        if (raw == OptionalInt.class) {
            return text.map(value -> OptionalInt.of(Integer.parseInt(value))).orElse(OptionalInt.empty());
        }
        return text.map(value -> convert(value, type)).orElse(null);
    }

    private static Object convert(String text, Type type) {
        Class<?> raw = rawType(type);
        if (raw == List.class) {
            // A list is one comma-separated value with each element trimmed, so "a, b" gives [a,
            // b], each element converted to the list's type argument.
            return Arrays.stream(text.split(",")).map(element -> convert(element.trim(), argument(type, 0))).toList();
        }
        // wrap maps a primitive to its box, so an int field asks for the Integer converter; a type
        // with no registered converter makes orElseThrow throw NoSuchElementException.
        return CONFIG.getConverter(MethodType.methodType(raw).wrap().returnType()).orElseThrow().convert(text);
    }

    private static Class<?> rawType(Type type) {
        return type instanceof ParameterizedType parameterized ? (Class<?>) parameterized.getRawType() : (Class<?>) type;
    }

    private static Type argument(Type type, int index) {
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }
}
