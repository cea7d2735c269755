package io.quarkus.oidc.runtime;

/**
 * Plain stand-in for quarkus-oidc's TenantConfigBean: no OIDC tenant is configured in this program.
 */
public class TenantConfigBean {
}
