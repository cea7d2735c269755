/*
 * Does the static-init counterpart of the runtime bean setup. It wraps the RuntimeValue under
 * proxykey35 into a supplier, stored as proxykey124. It then puts three context values, one of
 * them that supplier, into a map keyed by bean identifier and hands the map to
 * ArcRecorder.initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup task for the SyntheticBeansProcessor.initStatic build step.
 */
public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] instances = new Object[4];
        deploy_0(context, instances);
    }

    public void deploy_0(StartupContext context, Object[] instances) {
        // create recorder instance
        instances[0] = new ArcRecorder();

        // invoke method on recorder
        context.putValue("proxykey124", ((ArcRecorder) instances[0]).createSupplier((RuntimeValue) context.getValue("proxykey35")));

        // create map instance
        HashMap<String, Object> beans = new HashMap<>();
        // Slots 2 and 3 alias this one map, so the object passed to initStaticSupplierBeans is the
        // one filled here.
        instances[2] = beans;

        beans.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey122"));
        beans.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey43"));
        // This depends on proxykey124 having been put a few lines earlier in this same method.
        beans.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey124"));
        instances[3] = beans;
        ((ArcRecorder) instances[0]).initStaticSupplierBeans((Map) instances[3]);

    }
}
