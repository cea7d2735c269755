package io.quarkus.resteasy.common.runtime;

import io.quarkus.runtime.RuntimeValue;

import org.jboss.resteasy.spi.InjectorFactory;

/**
 * Stand-in for quarkus-resteasy-common's ResteasyInjectorFactoryRecorder: the injector factory that
 * hands resources their beans.
 */
public class ResteasyInjectorFactoryRecorder {

    public RuntimeValue<InjectorFactory> setup() {
        return new RuntimeValue<>(new QuarkusInjectorFactory());
    }
}
