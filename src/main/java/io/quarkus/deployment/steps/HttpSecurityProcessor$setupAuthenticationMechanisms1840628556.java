/*
 * Sets up HTTP authentication and permission checking. One HttpSecurityRecorder, built with an
 * empty RuntimeValue and the build-time HTTP config, stores the authentication handler under
 * "proxykey37" and the permission-check handler under "proxykey45". It then wraps three fixed
 * policies (authenticated, deny and permit), each in its own SupplierImpl, and collects them in a
 * map keyed by those names. The result of initPermissions goes under "proxykey47", which the Arc
 * startup step reads and passes as the listener to its bean container.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.HashMap;
import java.util.Map;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, new Object[18]);
    }

    public void deploy_0(StartupContext context, Object[] chain) {
        // Slot 17 is filled first because the recorder's constructor needs the config. Slot 2
        // later gets the same Config.HttpBuildTimeConfig reference for initPermissions.
        chain[17] = Config.HttpBuildTimeConfig;
        RuntimeValue runtimeValue = new RuntimeValue<>();
        HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) chain[17];
        chain[0] = new HttpSecurityRecorder(runtimeValue, buildTimeConfig);
        HttpSecurityRecorder recorder = (HttpSecurityRecorder) chain[0];
        context.putValue("proxykey37", recorder.authenticationMechanismHandler(true));
        context.putValue("proxykey45", recorder.permissionCheckHandler());
        chain[2] = Config.HttpBuildTimeConfig;
        chain[15] = new HashMap<Object, Object>();
        // Each policy follows the same pattern: create the supplier, create the policy, alias the
        // policy into the next slot, then call setValue so the supplier hands back that same
        // instance.
        chain[5] = new SupplierImpl<>();
        chain[3] = new AuthenticatedHttpSecurityPolicy();
        chain[4] = chain[3];
        SupplierImpl authenticatedSupplier = (SupplierImpl<Object>) chain[5];
        AuthenticatedHttpSecurityPolicy authenticatedPolicy = (AuthenticatedHttpSecurityPolicy) chain[4];
        authenticatedSupplier.setValue(authenticatedPolicy);
        chain[6] = authenticatedSupplier;
        chain[9] = new SupplierImpl<>();
        chain[7] = new DenySecurityPolicy();
        chain[8] = chain[7];
        SupplierImpl denySupplier = (SupplierImpl<Object>) chain[9];
        DenySecurityPolicy denyPolicy = (DenySecurityPolicy) chain[8];
        denySupplier.setValue(denyPolicy);
        chain[10] = denySupplier;
        chain[13] = new SupplierImpl<>();
        chain[11] = new PermitSecurityPolicy();
        chain[12] = chain[11];
        SupplierImpl permitSupplier = (SupplierImpl<Object>) chain[13];
        PermitSecurityPolicy permitPolicy = (PermitSecurityPolicy) chain[12];
        permitSupplier.setValue(permitPolicy);
        chain[14] = permitSupplier;
        Map policies = (HashMap<Object, Object>) chain[15];
        String authenticatedName = "authenticated";
        SupplierImpl authenticated = (SupplierImpl<Object>) chain[6];
        // Keys are plain strings, so putting a second supplier under an existing name would
        // replace the first one in the HashMap.
        policies.put(authenticatedName, authenticated);
        String denyName = "deny";
        SupplierImpl deny = (SupplierImpl<Object>) chain[10];
        policies.put(denyName, deny);
        String permitName = "permit";
        SupplierImpl permit = (SupplierImpl<Object>) chain[14];
        policies.put(permitName, permit);
        chain[16] = policies;
        HttpBuildTimeConfig config = (HttpBuildTimeConfig) chain[2];
        Map policyMap = (HashMap<Object, Object>) chain[16];
        // This runs last, after all three suppliers are in the map, so initPermissions receives
        // the complete set.
        context.putValue("proxykey47", recorder.initPermissions(config, policyMap));
    }
}
