package io.quarkus.smallrye.reactivemessaging.runtime;

import java.util.function.Supplier;

/**
 * Plain stand-in for quarkus-smallrye-reactive-messaging's SmallRyeReactiveMessagingRecorder. This
 * program has no channel: the messaging context is only registered as a bean.
 */
public class SmallRyeReactiveMessagingRecorder {

    public Supplier<SmallRyeReactiveMessagingContext> createContext() {
        SmallRyeReactiveMessagingContext context = new SmallRyeReactiveMessagingContext();
        return () -> context;
    }

    /**
     * The messaging context: the channels, of which there are none.
     */
    public static class SmallRyeReactiveMessagingContext {
    }
}
