/*
 * Creates the reactive PostgreSQL pool for the default datasource and a Mutiny wrapper around it.
 * configurePgPool takes the value an earlier step stored under "proxykey94", three runtime config
 * objects and the shutdown context, and its result is stored under "proxykey98". That value is
 * then read back and passed to mutinyPgPool, whose result goes under "proxykey99". The pool must
 * therefore be configured before the wrapper is made.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.reactive.datasource.runtime.DataSourcesReactiveRuntimeConfig;
import io.quarkus.reactive.pg.client.runtime.DataSourcesReactivePostgreSQLConfig;
import io.quarkus.reactive.pg.client.runtime.PgPoolRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class ReactivePgClientProcessor$build682528754 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ReactivePgClientProcessor.build");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        chain[0] = new PgPoolRecorder();
        chain[2] = Config.DataSourcesRuntimeConfig;
        chain[3] = Config.DataSourcesReactiveRuntimeConfig;
        chain[4] = Config.DataSourcesReactivePostgreSQLConfig;
        PgPoolRecorder recorder = (PgPoolRecorder) chain[0];
        // The value is cast to RuntimeValue when it is used, so the earlier step must have stored
        // a RuntimeValue under this key or the cast fails with ClassCastException.
        Object vertx = context.getValue("proxykey94");
        String dataSourceName = "<default>";
        DataSourcesRuntimeConfig runtimeConfig = (DataSourcesRuntimeConfig) chain[2];
        DataSourcesReactiveRuntimeConfig reactiveConfig = (DataSourcesReactiveRuntimeConfig) chain[3];
        DataSourcesReactivePostgreSQLConfig postgresConfig = (DataSourcesReactivePostgreSQLConfig) chain[4];
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        context.putValue("proxykey98", recorder.configurePgPool((RuntimeValue) vertx, dataSourceName, runtimeConfig, reactiveConfig, postgresConfig, (ShutdownContext) shutdownContext));
        RuntimeValue pool = (RuntimeValue) context.getValue("proxykey98");
        context.putValue("proxykey99", recorder.mutinyPgPool(pool));
    }
}
