package io.quarkus.resteasy.server.common.runtime;

import java.util.Map;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;

/**
 * Stand-in for quarkus-resteasy-server-common's QuarkusResteasyDeployment: RESTEasy's deployment,
 * filled by the staticInit task, which also sets its properties all at once.
 */
public class QuarkusResteasyDeployment extends ResteasyDeploymentImpl {

    public void setProperties(Map<String, Object> properties) {
        properties.forEach(this::setProperty);
    }
}
