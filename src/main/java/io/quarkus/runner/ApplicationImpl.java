/*
 * Keeps one StartupContext for the whole application, in which static and runtime tasks put and
 * read values by key, so moving a task ahead of the one that stores its key leaves that key unset.
 * The static initializer runs when the class is first initialized, before any doStart. Once the
 * runtime tasks are done, doStart hands the Vertx and PgPool beans to JobResource.resume.
 */
package io.quarkus.runner;

import io.quarkus.deployment.steps.*;
import io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Vertx;
import io.vertx.pgclient.PgPool;

import org.kie.kogito.jobs.service.resource.JobResource;

/**
 * The application that Quarkus.run loads by name. Its static initializer runs the static-init
 * tasks and doStart the runtime tasks, each after the tasks whose values it reads, then resumes the
 * scheduled jobs; doStop closes the startup context, which runs the shutdown tasks.
 */
public class ApplicationImpl extends Application {

    /**
     * Static, so the values stored by the static-init tasks are still there when the runtime tasks
     * of doStart read them.
     */
    private static final StartupContext STARTUP_CONTEXT = new StartupContext();

    static {
        deploy(new VertxCoreProcessor$ioThreadDetector1463825589(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new ArcProcessor$generateResources1025303321(),
                new AgroalProcessor$generateDataSourceSupportBean1786202856(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new SmallRyeReactiveMessagingProcessor$build176803646(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new ResteasyStandaloneBuildStep$staticInit345281060());
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        // Set before any runtime task deploys, so each of them can read the arguments from the
        // context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        deploy(new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405(),
                new VertxCoreProcessor$createVertxThreadFactory1726315113(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new VertxCoreProcessor$build1776260624(),
                new VertxProcessor$build609260703(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new VertxHttpProcessor$bodyHandler1176441513(),
                new SwaggerUiProcessor$registerSwaggerUiHandler1166208104(),
                new SmallRyeOpenApiProcessor$handler137560085(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new FlywayProcessor$createBeansAndStartActions2063183959(),
                new ReactivePgClientProcessor$build682528754(),
                new SmallRyeContextPropagationProcessor$build1502909918(),
                new HttpSecurityProcessor$initBasicAuth935851454(),
                new OidcBuildStep$setup1317469360(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new ResteasyStandaloneBuildStep$boot1866225954(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new VertxCoreProcessor$calculateEventLoopThreads1547783377(),
                new VertxHttpProcessor$openSocket1866188241());
        // Runs after every runtime task, so the beans it looks up belong to a fully started
        // application; resume returns before its query completes.
        JobResource.resume(QuarkusInjectorFactory.bean(Vertx.class), QuarkusInjectorFactory.bean(PgPool.class));
    }

    @Override
    protected void doStop() {
        // IsolatedRunTest.stopClosesTheServer checks that after a stop the HTTP port refuses
        // connections.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "backend";
    }

    /**
     * Runs the tasks one at a time on the calling thread, in argument order; an exception from one
     * task skips the rest and propagates, which inside the static initializer surfaces as
     * ExceptionInInitializerError.
     */
    private static void deploy(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }
}
