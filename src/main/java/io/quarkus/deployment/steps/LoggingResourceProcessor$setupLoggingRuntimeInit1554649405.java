/*
 * Initializes logging at runtime from three configuration roots read out of Config: the console
 * settings, wrapped in a RuntimeValue, go to the LoggingSetupRecorder constructor, and the runtime
 * and build-time log settings go to initializeLogging.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Sets up logging from the quarkus.log configuration, with no handler, formatter or banner beyond
 * it. Until this task runs, log records wait in the delayed handler, so it runs first at start.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        // Reading a Config field initializes that class if no earlier task has, which builds the
        // configuration and fills every root; a failure there comes out as
        // ExceptionInInitializerError.
        chain[2] = Config.ConsoleRuntimeConfig;
        chain[3] = Config.LogConfig;
        chain[4] = Config.LogBuildTimeConfig;
        RuntimeValue consoleConfig = new RuntimeValue<>((ConsoleRuntimeConfig) chain[2]);
        chain[0] = new LoggingSetupRecorder(consoleConfig);
        LoggingSetupRecorder recorder = (LoggingSetupRecorder) chain[0];
        LogConfig config = (LogConfig) chain[3];
        LogBuildTimeConfig buildTimeConfig = (LogBuildTimeConfig) chain[4];
        // LaunchMode.valueOf resolves the enum constant by its name, so logging starts in NORMAL
        // mode; a name that matched no constant would throw IllegalArgumentException.
        recorder.initializeLogging(config, buildTimeConfig, false, new RuntimeValue<>(Optional.empty()), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new RuntimeValue<>(Optional.empty()), LaunchMode.valueOf("NORMAL"));
    }
}
