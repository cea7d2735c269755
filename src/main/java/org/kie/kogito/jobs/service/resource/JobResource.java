/*
 * Creates, reads and deletes jobs over HTTP and runs them when due. Requests block on the reactive
 * pool through query, while timers and resume stay asynchronous. TIMERS is static and shared by
 * the per-request instances and the instance resume builds, so delete can cancel a timer that
 * create or resume armed, and execute removes its own entry when it fires.
 */
package org.kie.kogito.jobs.service.resource;

import io.vertx.core.Vertx;
import io.vertx.core.http.HttpClient;
import io.vertx.core.http.HttpHeaders;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.RequestOptions;
import io.vertx.core.json.JsonObject;
import io.vertx.pgclient.PgPool;
import io.vertx.sqlclient.Row;
import io.vertx.sqlclient.RowSet;
import io.vertx.sqlclient.Tuple;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.ClientErrorException;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.jboss.logging.Logger;

/**
 * The jobs API. Jobs live in the job table, read and written through the reactive pool. A
 * scheduled job waits on a Vert.x timer; when it falls due its callback endpoint gets the job's
 * JSON by POST, and the job ends EXECUTED on a 2xx answer, ERROR otherwise.
 */
@Path("/jobs")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public class JobResource {

    private static final Logger LOG = Logger.getLogger(JobResource.class);

    private static final String COLUMNS = "id, expiration_time, callback_endpoint, status";

    /** The timer of each scheduled job, by id. */
    private static final Map<String, Long> TIMERS = new ConcurrentHashMap<>();

    @Inject
    Vertx vertx;

    @Inject
    PgPool pool;

    @POST
    public Job create(Job job) {
        // A null body or blank id is answered 400 by DefaultErrorMapper with this message; the
        // checks run in order, so a job with several faults reports the first one.
        require(job != null && job.id() != null && !job.id().isBlank(), "The job needs an id");
        OffsetDateTime expiration = expiration(job);
        require(isHttpUrl(job.callbackEndpoint()), "The callbackEndpoint must be an http URL");
        RowSet<Row> rows = query("INSERT INTO job (" + COLUMNS + ") VALUES ($1, $2, $3, 'SCHEDULED')"
                + " ON CONFLICT (id) DO NOTHING RETURNING " + COLUMNS, Tuple.of(job.id(), expiration, job.callbackEndpoint()));
        // ON CONFLICT DO NOTHING returns no row when the id is taken, so a second job with the
        // same id gets 409 and the first keeps its timer.
        if (rows.size() == 0) {
            throw new ClientErrorException("Job " + job.id() + " exists", Response.Status.CONFLICT);
        }
        Job stored = toJob(rows.iterator().next());
        // Time left in milliseconds, at least 1 since Vert.x rejects shorter timers: an expiration
        // 1.5 s ahead gives 1500, one already past gives 1, so the job runs almost at once.
        long delay = Math.max(1, Duration.between(OffsetDateTime.now(), expiration).toMillis());
        TIMERS.put(stored.id(), vertx.setTimer(delay, timer -> execute(stored)));
        return stored;
    }

    @GET
    @Path("{id}")
    public Job get(@PathParam("id") String id) {
        return only(query("SELECT " + COLUMNS + " FROM job WHERE id = $1", Tuple.of(id)), id);
    }

    @DELETE
    @Path("{id}")
    public Job delete(@PathParam("id") String id) {
        // The row is deleted first, so a missing job gives 404 and leaves TIMERS alone, while a
        // job whose timer already fired has no entry left to cancel.
        Job job = only(query("DELETE FROM job WHERE id = $1 RETURNING " + COLUMNS, Tuple.of(id)), id);
        Long timer = TIMERS.remove(id);
        if (timer != null) {
            vertx.cancelTimer(timer);
        }
        return job;
    }

    /**
     * Arms a timer for each job still SCHEDULED: at a start, those of the earlier run are gone.
     */
    public static void resume(Vertx vertx, PgPool pool) {
        JobResource resource = new JobResource();
        resource.vertx = vertx;
        resource.pool = pool;
        // Asynchronous: resume returns at once, and a failed read is only logged, so the start
        // goes on without the scheduled jobs.
        pool.preparedQuery("SELECT " + COLUMNS + " FROM job WHERE status = 'SCHEDULED'").execute()
                .onSuccess(rows -> rows.forEach(row -> {
                    Job job = toJob(row);
                    long delay = Math.max(1, Duration.between(OffsetDateTime.now(), row.getOffsetDateTime("expiration_time")).toMillis());
                    TIMERS.put(job.id(), vertx.setTimer(delay, timer -> resource.execute(job)));
                }))
                .onFailure(cause -> LOG.error("The scheduled jobs could not be read", cause));
    }

    /**
     * Runs the query and waits for its rows: resources run on worker threads.
     */
    private RowSet<Row> query(String sql, Tuple arguments) {
        // join blocks the calling thread until the query ends; a database failure comes out as
        // CompletionException, which DefaultErrorMapper answers with 500.
        return pool.preparedQuery(sql).execute(arguments).toCompletionStage().toCompletableFuture().join();
    }

    private void execute(Job job) {
        // Removed first, so a delete that arrives while the callback is in flight finds no timer
        // to cancel.
        TIMERS.remove(job.id());
        HttpClient client = vertx.createHttpClient();
        // A 2xx status gives EXECUTED (204 / 100 is 2) and anything else ERROR (404 / 100 is 4); a
        // failed connection or request becomes ERROR through otherwise, so only the UPDATE can
        // fail the chain, and it matches no row if the job was deleted meanwhile.
        client.request(new RequestOptions().setMethod(HttpMethod.POST).setAbsoluteURI(job.callbackEndpoint()))
                .compose(request -> request.putHeader(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON)
                        .send(JsonObject.mapFrom(job).encode()))
                .map(response -> response.statusCode() / 100 == 2 ? "EXECUTED" : "ERROR")
                .otherwise("ERROR")
                .compose(status -> pool.preparedQuery("UPDATE job SET status = $1 WHERE id = $2")
                        .execute(Tuple.of(status, job.id())).map(status))
                .onComplete(done -> {
                    client.close();
                    if (done.succeeded()) {
                        LOG.infof("Job %s ended %s", job.id(), done.result());
                    } else {
                        LOG.errorf(done.cause(), "Job %s ran, but its status could not be stored", job.id());
                    }
                });
    }

    private static OffsetDateTime expiration(Job job) {
        try {
            require(job.expirationTime() != null, "The job needs an expirationTime");
            // An offset is required: 2030-01-01T10:00:00Z parses, while 2030-01-01T10:00:00 fails
            // and gives 400; the null check's BadRequestException is not a DateTimeParseException
            // and passes the catch unchanged.
            return OffsetDateTime.parse(job.expirationTime());
        } catch (DateTimeParseException e) {
            throw new BadRequestException("The expirationTime must be an ISO-8601 date and time with an offset");
        }
    }

    private static boolean isHttpUrl(String endpoint) {
        try {
            URI uri = new URI(endpoint);
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && uri.getHost() != null;
        } catch (URISyntaxException | NullPointerException e) {
            return false;
        }
    }

    private static void require(boolean valid, String message) {
        if (!valid) {
            throw new BadRequestException(message);
        }
    }

    private static Job only(RowSet<Row> rows, String id) {
        if (rows.size() == 0) {
            throw new NotFoundException("Job " + id + " not found");
        }
        return toJob(rows.iterator().next());
    }

    private static Job toJob(Row row) {
        return new Job(row.getString("id"), row.getOffsetDateTime("expiration_time").format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                row.getString("callback_endpoint"), row.getString("status"));
    }
}
