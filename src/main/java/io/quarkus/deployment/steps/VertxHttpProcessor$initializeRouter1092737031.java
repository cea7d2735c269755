/*
 * Registers HTTP routes at startup through a fresh VertxHttpRecorder built from the generated
 * HttpBuildTimeConfig and HttpConfiguration_2 values. The Swagger UI, swagger document and
 * catch-all routes go onto the router stored under proxykey63. The recorder's initializeRouter is
 * called again to create another router, stored under proxykey162, which receives the six health
 * routes. preinitializeRouter must already have put proxykey63, and finalizeRouter later reads
 * proxykey162, so this task runs between those two. Each route is a new BasicRoute given a path
 * and, in two cases, an order, then added with a handler and a handler type.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    public VertxHttpProcessor$initializeRouter1092737031() {
    }

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Forty-four slots: 0 holds the recorder, and 42 and 43 hold the two config objects. Slots
        // 2 to 41 hold the routes and the health handlers, each written to one slot and copied
        // into the next.
        Object[] deployment = new Object[44];
        this.deploy_0(startupContext, deployment);
    }

    public void deploy_0(StartupContext startupContext, Object[] deployment) {
        deployment[42] = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        deployment[43] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig;
        buildTimeConfig = (io.quarkus.vertx.http.runtime.HttpBuildTimeConfig)deployment[42];
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration;
        httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration)deployment[43];
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.HttpConfiguration> httpConfigurationValue;
        // A new RuntimeValue wraps only the runtime HttpConfiguration; the build-time config goes
        // to the recorder constructor unwrapped.
        httpConfigurationValue = new io.quarkus.runtime.RuntimeValue<>(httpConfiguration);
        deployment[0] = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, httpConfigurationValue);

        // The bare "/swagger-ui" path and the "/swagger-ui*" form built at slot 4 both go to the
        // proxykey72 handler on the proxykey63 router with type NORMAL. The exact path and the
        // paths continuing after it therefore reach one handler.
        deployment[2] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[2]).setPath("/swagger-ui");
        // Passing slot 3 instead of slot 2 changes nothing, since both hold the same BasicRoute.
        // The getValue results are cast directly, so a value of another type under proxykey63 or
        // proxykey72 fails with a ClassCastException.
        deployment[3] = deployment[2];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[3]), ((io.vertx.core.Handler)startupContext.getValue("proxykey72")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        deployment[4] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[4]).setPath("/swagger-ui*");
        deployment[5] = deployment[4];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[5]), ((io.vertx.core.Handler)startupContext.getValue("proxykey72")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        // A second initializeRouter call, with the same proxykey57 supplier preinitializeRouter
        // uses, produces the router value stored under proxykey162. It has to come before the
        // health routes below, because each of them reads proxykey162 from the StartupContext and
        // would otherwise read it before it is put.
        startupContext.putValue("proxykey162", ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).initializeRouter(((java.util.function.Supplier)startupContext.getValue("proxykey57"))));

        // The health routes differ from the rest in two ways: their handlers are new instances
        // created right here rather than values from the StartupContext, and all six use
        // HandlerType BLOCKING.
        deployment[6] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[6]).setPath("/health");
        deployment[7] = deployment[6];


        // Slot 9 holds the same handler object, and the addRoute call below passes it through that
        // slot.
        deployment[8] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        deployment[9] = deployment[8];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey162")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[7]), ((io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler)deployment[9]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        deployment[10] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[10]).setPath("/health/live");
        deployment[11] = deployment[10];


        // Like the "/health" handler, this liveness handler is created fresh on each deploy, so no
        // other task shares the instance.
        deployment[12] = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        deployment[13] = deployment[12];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey162")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[11]), ((io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler)deployment[13]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        deployment[14] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[14]).setPath("/health/ready");
        deployment[15] = deployment[14];


        deployment[16] = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        deployment[17] = deployment[16];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey162")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[15]), ((io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler)deployment[17]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // The remaining health paths, "/health/group", "/health/well" and "/health/started",
        // follow the same pattern. Each has its own handler class, the proxykey162 router and the
        // BLOCKING type.
        deployment[18] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[18]).setPath("/health/group");
        deployment[19] = deployment[18];


        deployment[20] = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        deployment[21] = deployment[20];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey162")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[19]), ((io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler)deployment[21]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        deployment[22] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[22]).setPath("/health/well");
        deployment[23] = deployment[22];


        deployment[24] = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        deployment[25] = deployment[24];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey162")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[23]), ((io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler)deployment[25]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        deployment[26] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[26]).setPath("/health/started");
        deployment[27] = deployment[26];


        deployment[28] = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        deployment[29] = deployment[28];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey162")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[27]), ((io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler)deployment[29]), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        // The swagger document routes return to the proxykey63 router and share the proxykey79
        // handler. Only "/swagger" is BLOCKING; "/swagger.json", "/swagger.yaml" and
        // "/swagger.yml" are NORMAL.
        deployment[30] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[30]).setPath("/swagger");
        deployment[31] = deployment[30];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[31]), ((io.vertx.core.Handler)startupContext.getValue("proxykey79")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING"));
        deployment[32] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[32]).setPath("/swagger.json");
        deployment[33] = deployment[32];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[33]), ((io.vertx.core.Handler)startupContext.getValue("proxykey79")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        deployment[34] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[34]).setPath("/swagger.yaml");
        deployment[35] = deployment[34];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[35]), ((io.vertx.core.Handler)startupContext.getValue("proxykey79")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        deployment[36] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[36]).setPath("/swagger.yml");
        deployment[37] = deployment[36];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[37]), ((io.vertx.core.Handler)startupContext.getValue("proxykey79")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        deployment[38] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[38]).setPath("/");
        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[38]).setOrder(10001);
        deployment[39] = deployment[38];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[39]), ((io.vertx.core.Handler)startupContext.getValue("proxykey160")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
        // This pairs with the "/" route above: the same order, 10001, the same proxykey160 handler
        // and type NORMAL, so the root and every path under it go to one handler.
        deployment[40] = new io.quarkus.vertx.http.runtime.BasicRoute();

        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[40]).setPath("/*");
        ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[40]).setOrder(10001);
        // This is the last call. Apart from proxykey162, put earlier, this task stores nothing in
        // the StartupContext, so the routes reach later tasks only through the router values
        // themselves.
        deployment[41] = deployment[40];
        ((io.quarkus.vertx.http.runtime.VertxHttpRecorder)deployment[0]).addRoute(((io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey63")), ((io.quarkus.vertx.http.runtime.BasicRoute)deployment[41]), ((io.vertx.core.Handler)startupContext.getValue("proxykey160")), io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL"));
    }

}
