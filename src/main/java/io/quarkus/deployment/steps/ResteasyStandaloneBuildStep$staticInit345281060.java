/*
 * Builds the static RESTEasy deployment and hands it to the recorder with the context path "/".
 * deploy_0 creates a QuarkusResteasyDeployment and one new collection for each property that takes
 * a collection. Each collection is stored in one array slot and aliased into the next, and the
 * alias slot is passed to the matching setter, so the deployment holds the very instance that was
 * created. Only two collections are filled: two scanned resource class names and forty provider
 * class names; every other list and map stays empty. Scalar settings are fixed literals, and
 * staticInit is called only after every setter has run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        // Forty-two slots are needed because the highest index used is 41, which holds the
        // finished deployment.
        deploy_0(context, new Object[42]);
    }

    /**
     * Nothing is stored in the startup context here, unlike the other steps; the result is
     * whatever staticInit does with the deployment.
     */
    public void deploy_0(StartupContext context, Object[] chain) {
        // This recorder gets an empty RuntimeValue, unlike the runtime boot step, which wraps the
        // HTTP configuration.
        RuntimeValue runtimeValue = new RuntimeValue<>();
        chain[0] = new ResteasyStandaloneRecorder(runtimeValue);
        // The deployment sits in slot 40, past all the collection slots (2 to 39). It is copied to
        // slot 41 only after every setter has run.
        chain[40] = new QuarkusResteasyDeployment();
        chain[2] = new HashMap<Object, Object>();
        // Alias pattern: even slot n holds the new collection and slot n+1 the same reference. For
        // example, slots 2 and 3 are one HashMap, which is later given to setLanguageExtensions.
        chain[3] = chain[2];
        chain[4] = new HashMap<Object, Object>();
        chain[5] = chain[4];
        chain[6] = new ArrayList<>();
        chain[7] = chain[6];
        chain[8] = new HashMap<Object, Object>();
        chain[9] = chain[8];
        chain[10] = new ArrayList<>();
        chain[11] = chain[10];
        chain[12] = new ArrayList<>();
        chain[13] = chain[12];
        chain[14] = new ArrayList<>();
        chain[15] = chain[14];
        // A capacity of 2 matches the two resource class names added below. The list reaches
        // setScannedResourceClasses through alias slot 17.
        chain[16] = new ArrayList<>(2);
        ((List<Object>) chain[16]).add("org.kie.kogito.jobs.service.resource.CallbackResourceTest");
        ((List<Object>) chain[16]).add("org.kie.kogito.jobs.service.resource.JobResource");
        chain[17] = chain[16];
        chain[18] = new HashMap<Object, Object>();
        chain[19] = chain[18];
        // A capacity of 40 matches the forty provider class names added below, so the list never
        // has to grow. It reaches setProviderClasses through alias slot 21. Entries are fully
        // qualified class names given as strings, and the list keeps them in insertion order.
        chain[20] = new ArrayList<>(40);
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.interceptors.GZIPDecodingInterceptor");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.interceptors.AcceptEncodingGZIPFilter");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.DefaultTextPlain");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        ((List<Object>) chain[20]).add("org.kie.kogito.jobs.service.resource.error.DefaultErrorMapper");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.interceptors.GZIPEncodingInterceptor");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.DefaultNumberWriter");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.FileProvider");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.DefaultBooleanWriter");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.StringTextStar");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        ((List<Object>) chain[20]).add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        ((List<Object>) chain[20]).add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        // Slot 21 refers to the same list, so any later add through slot 20 would also reach the
        // deployment.
        chain[21] = chain[20];
        chain[22] = new ArrayList<>();
        chain[23] = chain[22];
        chain[24] = new ArrayList<>();
        chain[25] = chain[24];
        chain[26] = new HashMap<Object, Object>();
        chain[27] = chain[26];
        chain[28] = new ArrayList<>();
        chain[29] = chain[28];
        chain[30] = new ArrayList<>();
        chain[31] = chain[30];
        chain[32] = new ArrayList<>();
        chain[33] = chain[32];
        chain[34] = new ArrayList<>();
        chain[35] = chain[34];
        // The properties map is a TreeMap, so any keys put into it are kept in sorted order; it is
        // empty here.
        chain[36] = new TreeMap<Object, Object>();
        chain[37] = chain[36];
        chain[38] = new ArrayList<>();
        chain[39] = chain[38];
        // From here on, each setter takes the alias slot of its collection. Changing a slot index
        // breaks the link between a collection and its property, and the cast to Map or List fails
        // with ClassCastException if the slot holds the other kind.
        QuarkusResteasyDeployment deployment = (QuarkusResteasyDeployment) chain[40];
        // Empty HashMaps, not null, are passed here, so the deployment holds maps that exist but
        // have no entries.
        deployment.setLanguageExtensions((Map) chain[3]);
        deployment.setConstructedDefaultContextObjects((Map) chain[5]);
        deployment.setResourceClasses((List) chain[7]);
        // Boolean flags such as this one are literals fixed at this point and are not read from
        // configuration.
        deployment.setWiderRequestMatching(false);
        deployment.setDefaultContextObjects((Map) chain[9]);
        deployment.setDeploymentSensitiveFactoryEnabled(false);
        deployment.setRegisterBuiltin(false);
        deployment.setResourceFactories((List) chain[11]);
        deployment.setUseContainerFormParams(false);
        deployment.setActualResourceClasses((List) chain[13]);
        deployment.setJndiResources((List) chain[15]);
        deployment.setScannedResourceClasses((List) chain[17]);
        deployment.setAsyncJobServiceMaxJobResults(100);
        deployment.setAsyncJobServiceThreadPoolSize(100);
        deployment.setAsyncJobServiceBasePath("/asynch/jobs");
        deployment.setScannedResourceClassesWithBuilder((Map) chain[19]);
        deployment.setAsyncJobServiceEnabled(false);
        deployment.setAddCharset(true);
        deployment.setProviderClasses((List) chain[21]);
        deployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        deployment.setResources((List) chain[23]);
        deployment.setAsyncJobServiceMaxWait(300000L);
        deployment.setJndiComponentResources((List) chain[25]);
        deployment.setMediaTypeMappings((Map) chain[27]);
        deployment.setUnwrappedExceptions((List) chain[29]);
        deployment.setScannedProviderClasses((List) chain[31]);
        deployment.setActualProviderClasses((List) chain[33]);
        deployment.setScannedJndiComponentResources((List) chain[35]);
        deployment.setSecurityEnabled(false);
        deployment.setProperties((Map) chain[37]);
        deployment.setProviders((List) chain[39]);
        // Slot 41 holds the same deployment object as slot 40, now with every property set.
        chain[41] = deployment;
        ResteasyStandaloneRecorder recorder = (ResteasyStandaloneRecorder) chain[0];
        QuarkusResteasyDeployment builtDeployment = (QuarkusResteasyDeployment) chain[41];
        String contextPath = "/";
        // staticInit receives the fully configured deployment; moving this call above the setters
        // would pass a deployment whose properties are not yet set.
        recorder.staticInit(builtDeployment, contextPath);
    }
}
