package io.quarkus.resteasy.common.runtime;

import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

import javax.inject.Inject;

import org.jboss.resteasy.core.InjectorFactoryImpl;
import org.jboss.resteasy.spi.HttpRequest;
import org.jboss.resteasy.spi.HttpResponse;
import org.jboss.resteasy.spi.PropertyInjector;
import org.jboss.resteasy.spi.ResteasyProviderFactory;
import org.jboss.resteasy.spi.metadata.ResourceClass;

/**
 * Stand-in for quarkus-resteasy-common's QuarkusInjectorFactory: RESTEasy's own injection, and
 * each {@code @Inject} field of a resource or provider set to the synthetic bean of its type.
 */
public class QuarkusInjectorFactory extends InjectorFactoryImpl {

    /**
     * Returns the synthetic bean of the given type: the one whose supplier the SyntheticBeans
     * tasks registered under that type's name.
     */
    public static <T> T bean(Class<T> type) {
        String prefix = type.getName().replace('.', '_') + "_";
        for (Map.Entry<String, Supplier<?>> bean : ArcRecorder.supplierMap.entrySet()) {
            if (bean.getKey().startsWith(prefix)) {
                return type.cast(bean.getValue().get());
            }
        }
        throw new IllegalStateException("No bean of type " + type.getName());
    }

    @Override
    public PropertyInjector createPropertyInjector(Class resourceClass, ResteasyProviderFactory providerFactory) {
        return withBeans(resourceClass, super.createPropertyInjector(resourceClass, providerFactory));
    }

    @Override
    public PropertyInjector createPropertyInjector(ResourceClass resourceClass, ResteasyProviderFactory providerFactory) {
        return withBeans(resourceClass.getClazz(), super.createPropertyInjector(resourceClass, providerFactory));
    }

    private static PropertyInjector withBeans(Class<?> type, PropertyInjector injector) {
        List<Field> fields = Arrays.stream(type.getDeclaredFields()).filter(field -> field.isAnnotationPresent(Inject.class)).toList();
        fields.forEach(field -> field.setAccessible(true));
        return new PropertyInjector() {
            @Override
            public CompletionStage<Void> inject(Object target, boolean unwrapAsync) {
                injectBeans(target);
                return injector.inject(target, unwrapAsync);
            }

            @Override
            public CompletionStage<Void> inject(HttpRequest request, HttpResponse response, Object target, boolean unwrapAsync) {
                injectBeans(target);
                return injector.inject(request, response, target, unwrapAsync);
            }

            private void injectBeans(Object target) {
                for (Field field : fields) {
                    try {
                        field.set(target, bean(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        };
    }
}
