/*
 * Wraps four RuntimeValues from the startup context into suppliers with ArcRecorder.createSupplier
 * and publishes them as proxykey126 to proxykey129. It then fills a map, keyed by bean identifier,
 * with those suppliers and with values that earlier tasks stored, and passes the map to
 * initRuntimeSupplierBeans. Each key read must already be present, which fixes the task order. For
 * example, proxykey57, proxykey59 and proxykey60 come from VertxCoreProcessor.build.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup task for the SyntheticBeansProcessor.initRuntime build step.
 */
public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // Four slots cover the highest index used, instances[3]; slot 1 is never written.
        Object[] instances = new Object[4];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        // create recorder instance
        instances[0] = new ArcRecorder();

        // invoke method on recorder
        context.putValue("proxykey126", ((ArcRecorder) instances[0]).createSupplier((RuntimeValue) context.getValue("proxykey63")));

        // invoke method on recorder
        context.putValue("proxykey127", ((ArcRecorder) instances[0]).createSupplier((RuntimeValue) context.getValue("proxykey65")));

        // invoke method on recorder
        context.putValue("proxykey128", ((ArcRecorder) instances[0]).createSupplier((RuntimeValue) context.getValue("proxykey98")));

        // invoke method on recorder
        context.putValue("proxykey129", ((ArcRecorder) instances[0]).createSupplier((RuntimeValue) context.getValue("proxykey99")));

        // create map instance
        HashMap<String, Object> beans = new HashMap<>();
        // Slots 2 and 3 hold the same map, so initRuntimeSupplierBeans receives exactly the
        // entries put below.
        instances[2] = beans;

        // Keys are type names with dots turned into underscores plus a suffix. HashMap keeps one
        // value per key, so a repeated key would silently replace the earlier entry.
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey57"));
        // This reads proxykey128, which the createSupplier calls above have just stored, so those
        // calls must stay before the map is filled.
        beans.put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", context.getValue("proxykey128"));
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey54"));
        beans.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey126"));
        beans.put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey75"));
        // Unlike the other entries, this value comes from the context key holding the raw
        // command-line arguments, not from a recorder result.
        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        // The two EventLoopGroup entries differ only in suffix; they take proxykey59 and
        // proxykey60, the mainSupplier and bossSupplier results of VertxCoreProcessor.build.
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey59"));
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey60"));
        // The Mutiny router takes proxykey127 while the plain router above takes proxykey126. In
        // the same way, the two PgPool entries take proxykey128 and proxykey129.
        beans.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey127"));
        beans.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey77"));
        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey25"));
        beans.put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", context.getValue("proxykey129"));
        beans.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey69"));
        beans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey39"));
        beans.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey67"));
        instances[3] = beans;
        ((ArcRecorder) instances[0]).initRuntimeSupplierBeans((Map) instances[3]);

    }
}
