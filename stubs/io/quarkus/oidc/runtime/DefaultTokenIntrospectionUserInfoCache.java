package io.quarkus.oidc.runtime;

/**
 * Plain stand-in for quarkus-oidc's DefaultTokenIntrospectionUserInfoCache: this program
 * introspects no token, so nothing is cached.
 */
public class DefaultTokenIntrospectionUserInfoCache {
}
