package io.quarkus.smallrye.health.runtime;

import io.agroal.api.AgroalDataSource;
import io.quarkus.datasource.common.runtime.DataSourceUtil;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory;
import io.vertx.core.Handler;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.RoutingContext;
import io.vertx.pgclient.PgPool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for quarkus-smallrye-health's SmallRyeHealthHandlerBase, what the six health handlers
 * share: runs a kind of checks and answers MicroProfile Health JSON, 200 when every check is UP
 * and 503 when one is DOWN. The checks are this program's own: smallrye-health's reporter needs
 * CDI.
 */
public abstract class SmallRyeHealthHandlerBase implements Handler<RoutingContext> {

    protected abstract JsonArray checks();

    @Override
    public void handle(RoutingContext context) {
        JsonArray checks = checks();
        boolean up = checks.stream().allMatch(check -> ((JsonObject) check).getString("status").equals("UP"));
        context.response().setStatusCode(up ? 200 : 503).putHeader("Content-Type", "application/json; charset=UTF-8")
                .end(new JsonObject().put("status", up ? "UP" : "DOWN").put("checks", checks).encode());
    }

    /**
     * The readiness checks: the default JDBC datasource hands out a valid connection, unless
     * DataSourcesHealthSupport excludes it, and the reactive pool answers a query.
     */
    static JsonArray readinessChecks() {
        String name = DataSourceUtil.DEFAULT_DATASOURCE_NAME;
        JsonArray checks = new JsonArray();
        if (!QuarkusInjectorFactory.bean(DataSourcesHealthSupport.class).getExcludedNames().contains(name)) {
            checks.add(check("Database connections health check", name, () -> {
                try (Connection connection = QuarkusInjectorFactory.bean(AgroalDataSource.class).getConnection()) {
                    if (!connection.isValid(10)) {
                        throw new SQLException("The connection is not valid");
                    }
                }
                return null;
            }));
        }
        checks.add(check("Reactive PostgreSQL connections health check", name, () -> QuarkusInjectorFactory.bean(PgPool.class)
                .query("SELECT 1").execute().toCompletionStage().toCompletableFuture().get(10, TimeUnit.SECONDS)));
        return checks;
    }

    private static JsonObject check(String check, String dataSourceName, Callable<?> probe) {
        JsonObject result = new JsonObject().put("name", check);
        try {
            probe.call();
            return result.put("status", "UP").put("data", new JsonObject().put(dataSourceName, "UP"));
        } catch (Exception e) {
            return result.put("status", "DOWN").put("data", new JsonObject().put(dataSourceName, "DOWN - " + e.getMessage()));
        }
    }
}
