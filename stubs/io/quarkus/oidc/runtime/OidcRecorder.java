package io.quarkus.oidc.runtime;

import java.util.function.Supplier;

/**
 * Plain stand-in for quarkus-oidc's OidcRecorder. OIDC is a sign-in service that this program does
 * not use: its beans are only registered, and nothing reads them.
 */
public class OidcRecorder {

    public Supplier<TenantConfigBean> setup() {
        TenantConfigBean tenants = new TenantConfigBean();
        return () -> tenants;
    }

    public Supplier<DefaultTokenIntrospectionUserInfoCache> setupTokenCache() {
        DefaultTokenIntrospectionUserInfoCache cache = new DefaultTokenIntrospectionUserInfoCache();
        return () -> cache;
    }
}
