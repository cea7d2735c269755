package io.quarkus.vertx.http.runtime.security;

import java.util.function.Supplier;

/**
 * Stand-in for quarkus-vertx-http's SupplierImpl: supplies the value set on it.
 */
public class SupplierImpl<T> implements Supplier<T> {

    private T value;

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
