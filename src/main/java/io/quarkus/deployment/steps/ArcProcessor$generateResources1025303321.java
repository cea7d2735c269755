/*
 * Starts the Arc bean container and initializes it with one listener taken from the startup
 * context. The container is stored under "proxykey148" and read straight back, and the result of
 * the init is stored under "proxykey150". The listener is read from "proxykey47", which the HTTP
 * security startup step writes, so that step must run before this one. Any throwable, checked or
 * not, is rethrown unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources1025303321 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        try {
            chain[0] = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            ArcRecorder recorder = (ArcRecorder) chain[0];
            context.putValue("proxykey148", recorder.getContainer((ShutdownContext) shutdownContext));
            chain[2] = new ArrayList<>(1);
            Object listener = context.getValue("proxykey47");
            ((List<Object>) chain[2]).add(listener);
            chain[3] = chain[2];
            Object container = context.getValue("proxykey148");
            List listeners = (List<Object>) chain[3];
            context.putValue("proxykey150", recorder.initBeanContainer((ArcContainer) container, listeners));
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword is there only to satisfy the
            // compiler's flow check.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
