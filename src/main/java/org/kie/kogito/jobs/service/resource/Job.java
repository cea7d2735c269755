package org.kie.kogito.jobs.service.resource;

/**
 * A job: at its expiration time (ISO-8601 with an offset) its callback endpoint gets it by POST.
 * Its status is SCHEDULED until then, EXECUTED or ERROR after.
 */
public record Job(String id, String expirationTime, String callbackEndpoint, String status) {
}
