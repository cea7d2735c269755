package io.quarkus.resteasy.runtime;

/**
 * Stand-in for quarkus-resteasy's ResteasyVertxConfig. RESTEasy's Vert.x response writes through
 * at once, so the buffer size is carried but not applied.
 */
public class ResteasyVertxConfig {

    public int responseBufferSize;
}
