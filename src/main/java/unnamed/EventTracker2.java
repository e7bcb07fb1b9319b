/*
 * Bundles several unrelated helper roles into one class whose six untyped fields mean different
 * things depending on which constructor built the instance. Each method casts those fields to the
 * types its role expects, so a method only works on an instance made by the matching constructor.
 * The roles are: metrics on batch files, a pool of event batches and their JSON form, analytics,
 * launch-event, crash-log and push-token sync over HTTP, form-encoded log upload, tracking media
 * periods against a timeline, filling a Firebase Messaging registration bundle, and routing
 * internal log lines to logcat or telemetry. Some roles use fields as state shared between calls.
 * For example, updateMediaPeriods rebuilds the map that addMediaPeriod reads back from sink.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Tasks;
import com.helpshift.network.exception.HSRootApiException;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods never check which constructor was used. A field read under the wrong role fails with a
 * ClassCastException at the cast.
 */
public final class EventTracker2 implements BatchMetricsListener, LifecycleCallback, ExecutorContext
{
    /**
     * owner is the only final field. The other five are reassigned by some methods, such as
     * updateMediaPeriods replacing sink.
     */
    public final Object owner;
    public Object config;
    public Object sink;
    public Object buffer;
    public Object eventName;
    public Object enabled;

    /**
     * Batch-metrics role: owner holds the upload delay bounds, config the uploader window, sink
     * the executor context for reporting, and buffer the time source. An unknown feature string
     * leaves eventName null, which silences both batch callbacks.
     */
    public EventTracker2(String feature, UploadDelayConfig fileHandlingMetrics, UploadWindowConfig uploadScheduler, ExecutorContext executor, Assertions2 timeSource)
    {
        Objects.requireNonNull(feature);
        Objects.requireNonNull(executor);
        Objects.requireNonNull(timeSource);

        this.owner = fileHandlingMetrics;
        this.config = uploadScheduler;
        this.sink = executor;
        this.buffer = timeSource;

        // Maps a feature to the short track label sent in metrics. For example "tracing" becomes
        // "trace" and "session-replay" becomes "sr".
        switch(feature)
        {
            case "logs":               this.eventName = "logs";                break;
            case "rum":                this.eventName = "rum";                 break;
            case "tracing":            this.eventName = "trace";               break;
            case "session-replay":     this.eventName = "sr";                  break;
            case "session-replay-resources": this.eventName = "sr-resources";  break;
            default:                   this.eventName = null;                  break;
        }
        // Starts true. onBatchDeleted reports this flag as in_background, and enable and disable
        // flip it.
        this.enabled = new AtomicBoolean(true);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }

    /**
     * Sets the shared flag to false; onBatchDeleted reads this flag as in_background.
     */
    @Override
    public void enable()
    {
        ((AtomicBoolean) enabled).set(false);
    }

    /**
     * Sets the shared flag to true; onBatchDeleted reads this flag as in_background.
     */
    @Override
    public void disable()
    {
        ((AtomicBoolean) enabled).set(true);
    }

    /**
     * Lifecycle start and stop have no effect in this role.
     */
    @Override
    public void onStarted() {}

    @Override
    public void onStopped() {}

    @Override
    public void onBatchClosed(File batch, BatchCloseInfo context)
    {
        ExecutorContext executor = (ExecutorContext) this.sink;
        Map attributes;

        Objects.requireNonNull(batch);
        String trackName = (String) this.eventName;
        // A null track means the feature was not one of the mapped names, so nothing is measured.
        if (trackName == null) {
            return;
        }

        attributes = null;
        // A batch that no longer exists, or whose existence check fails, produces no metric at
        // all.
        if(FileUtil.existsSafely(batch, executor))
        {
            Long creationTimeNs = parseBatchTimestamp(batch, executor);
            if(creationTimeNs != null)
            {
                long creationTime = creationTimeNs.longValue();
                long closeTime = context.timestamp;
                long closeDelayNs;

                closeDelayNs = closeTime - creationTime;
                // A negative difference is dropped rather than reported, leaving attributes null
                // so logMetric is skipped.
                if(closeDelayNs >= 0L)
                {
                    attributes = MapBuilder.mapOf(new AttributePair[] {
                            new AttributePair("track",          trackName),
                            new AttributePair("metric_type",    "batch closed"),
                            new AttributePair("batch_duration", closeDelayNs),
                            new AttributePair("uploader_window",((UploadWindowConfig) this.config).uploaderWindow),
                            new AttributePair("batch_size",     FileUtil.lengthSafely(batch, executor)),
                            new AttributePair("batch_events_count", context.eventCount),
                            new AttributePair("consent",        (getConsentState(batch))),
                            new AttributePair("filename",       (batch.getName())),
                            new AttributePair("thread",         (Thread.currentThread().getName()))
                    });
                }
            }
            if(attributes != null)
                ErrorReporter.logMetric(executor, MetricType.BATCH_CLOSED, attributes);
        }
    }

    @Override
    public void onBatchDeleted(File batch, RemovalReason reason, int remainingCount)
    {
        ExecutorContext executor = (ExecutorContext) this.sink;
        Map attributes;

        Objects.requireNonNull(batch);
        String trackName = (String) this.eventName;
        if (trackName == null) {
            // No track label means no metric, matching onBatchClosed.
            attributes = null;
        }
        else {

            attributes = null;
            UploadDelayConfig delays = (UploadDelayConfig) this.owner;
            Long creationTimeNs = parseBatchTimestamp(batch, executor);
            if (creationTimeNs != null) {
                long creationTime = creationTimeNs.longValue();
                Assertions2 timeSource = (Assertions2) this.buffer;
                // Only a null check on the time source; the removal time itself comes from
                // System.currentTimeMillis.
                timeSource.getClass();
                long removalTime = System.currentTimeMillis();
                long batchAgeNs = removalTime - creationTime;
                // Negative ages are not reported.
                if (batchAgeNs >= 0L) {
                    attributes = MapBuilder.mapOf(new AttributePair[] {
                            new AttributePair("track", trackName),
                            new AttributePair("metric_type", "batch deleted"),
                            new AttributePair("batch_age", batchAgeNs),
                            new AttributePair("uploader_delay", MapBuilder.mapOf(new AttributePair[] {
                                    new AttributePair("min", delays.minDelay),
                                    new AttributePair("max", delays.maxDelay) })),
                            new AttributePair("uploader_window",  ((UploadWindowConfig) this.config).uploaderWindow),
                            new AttributePair("batch_removal_reason", reason.toString()),
                            new AttributePair("in_background",
                                    (Boolean) ((AtomicBoolean) this.enabled).get()),
                            new AttributePair("consent",     (getConsentState(batch))),
                            new AttributePair("filename",    (batch.getName())),
                            new AttributePair("pending_batches", remainingCount),
                            new AttributePair("thread",      Thread.currentThread().getName())
                    });
                }
            }
        }
        if(attributes != null)
            ErrorReporter.logMetric(executor, MetricType.BATCH_DELETED, attributes);
    }

    /**
     * Batch file names must be plain numbers. A name that TextNumbers cannot parse returns null,
     * and a maintainer-level report is logged that is built from the file, so callers skip their
     * metric.
     */
    public static Long parseBatchTimestamp(File batch, ExecutorContext executor)
    {
        String name = batch.getName();
        // Fails fast with a NullPointerException if getName returned null.
        name.getClass();
        Long m = TextNumbers.toLongOrNull(name);
        if(m == null)
            ErrorReporter.logDefault(executor, 5, ReportCategory.MAINTAINER,
                           new FileMessageProvider(batch, 1), null, false, 56);
        return m;
    }

    /**
     * Consent is inferred only from the parent folder name. A folder matching neither the pending
     * nor the granted pattern, or a file without a parent, gives null for the consent attribute.
     */
    public static String getConsentState(File batch)
    {
        File parent = batch.getParentFile();
        String folderName = parent != null ? parent.getName() : null;
        if (folderName != null) {
            if (ConsentFolders.PENDING.matches(folderName)) {
                return Interpolator.localized(
                        Locale.US, "PENDING", Locale.US);
            } else if (ConsentFolders.GRANTED.matches(folderName)) {
                return Interpolator.localized(
                        Locale.US, "GRANTED", Locale.US);
            }
        }
        return null;
    }

    /**
     * Batch-pool role from the no-argument constructor: config is the in-use list and sink the
     * free list. The last in-use batch is reused while it holds fewer than 50 events; otherwise
     * the last free batch is moved to the in-use list; otherwise a new batch is created. Only the
     * event count is read under the batch lock; the two lists are read and changed without one.
     */
    public EventBatch getOrCreateBatch()
    {
        ArrayList freeBatches = (ArrayList) sink;
        ArrayList inUseBatches = (ArrayList) config;
        EventBatch candidate;

        if (inUseBatches.size() != 0) {
            candidate = (EventBatch)
                    Interpolator.fromEnd(1, inUseBatches);
            int usedCount;
            synchronized (candidate.lock) {
                usedCount = candidate.events.size();
            }
            // With 49 events the batch is returned and can take one more. With 50 it is treated as
            // full.
            if (usedCount < 50) {
                return candidate;
            }
        }
        if (freeBatches.size() != 0) {
            candidate = (EventBatch)
                    Interpolator.fromEnd(1, freeBatches);
            // Removes the same tail element fromEnd(1, ...) just returned, so the batch is never
            // in both lists.
            freeBatches.remove(freeBatches.size() - 1);
            inUseBatches.add(candidate);
            return candidate;
        }
        candidate = new EventBatch();
        inUseBatches.add(candidate);
        return candidate;
    }

    /**
     * Serialises a batch to a JSON array. The size is read once under the lock, and then each
     * element is read under its own lock acquisition. Events appended after the size was taken are
     * not included in this array.
     */
    public static JSONArray buildEventsJson(EventBatch batch)
    {
        JSONArray events = new JSONArray();
        int count;

        synchronized (batch.lock) {
            count = batch.events.size();
        }

        for(int i = 0; i < count; i++)
        {
            AnalyticsEvent analyticsEvent;

            synchronized (batch.lock) {
                analyticsEvent = (AnalyticsEvent)batch.events.get(i);
            }

            JSONObject event;

            // A null slot is logged and skipped; the remaining events are still serialised.
            if (analyticsEvent == null) {
                RENRIRIO_Android_Application.logError("CreateEventData: analyticsEvent is null");
                event = null;
            }
            else {

                UserProperties props = analyticsEvent.payload.userProperties;
                event = new JSONObject();

                CoreUtils.putValue(event, "event",   analyticsEvent.payload.category);
                // The time is taken at serialisation, not when the event was recorded. Events
                // built in one call get near-identical times, and seq_num keeps their order.
                CoreUtils.putValue(event, "time",    System.currentTimeMillis());
                CoreUtils.putValue(event, "seq_num", analyticsEvent.sequenceNumber);

                CoreUtils.putValue(event, "session_number", props.getValue("session_number").asLong());
                CoreUtils.putValue(event, "user_id",        props.getString("client_install_key"));
                CoreUtils.putValue(event, "room",           props.getString("route"));

                // user_state nests identity, install and attribution values drawn from the event's
                // user properties.
                JSONObject uObj = new JSONObject();
                {
                    CoreUtils.putValue(uObj, "id",     props.getString("user_id"));
                    CoreUtils.putValue(uObj, "is_dev", props.getString("is_dev"));

                    CoreUtils.putValue(uObj, "created",      props.getValue("created_at").asLong());
                    CoreUtils.putValue(uObj, "created_cik",  props.getValue("created_cik").asLong());
                    CoreUtils.putValue(uObj, "rnd",          props.getValue("rnd").asLong());
                    CoreUtils.putValue(uObj, "ads_hack",     props.getValue("ads_hack").asBoolean());
                    CoreUtils.putValue(uObj, "idfa",         props.getString("idfa"));
                    CoreUtils.putValue(uObj, "udid",         props.getString("udid"));
                    CoreUtils.putValue(uObj, "idfv",         props.getString("idfv"));
                    CoreUtils.putValue(uObj, "is_sandbox",   props.getString("is_sandbox"));
                    CoreUtils.putValue(uObj, "app_version",  props.getString("app_version"));
                    CoreUtils.putValue(uObj, "build_num",    props.getString("build_num"));
                    CoreUtils.putValue(uObj, "os_version",   props.getString("os_version"));
                    CoreUtils.putValue(uObj, "device_model", props.getString("device_model"));
                    CoreUtils.putValue(uObj, "tracking_system",   props.getString("tracking_system"));
                    CoreUtils.putValue(uObj, "tracking_id",       props.getString("tracking_id"));
                    CoreUtils.putValue(uObj, "tracking_campaign", props.getString("tracking_campaign"));
                    CoreUtils.putValue(uObj, "tracking_partner",  props.getString("tracking_partner"));
                    CoreUtils.putValue(uObj, "auth_platform",     props.getString("auth_platform"));
                    CoreUtils.putValue(uObj, "auth_id",           props.getString("auth_id"));
                }
                CoreUtils.putValue(event, "user_state", uObj);

                // params starts with fixed game-state values and then adds the event's own string
                // params and numeric extras.
                JSONObject eventParams = new JSONObject();
                {
                    CoreUtils.putValue(eventParams, "network_enabled", props.getString("network_enabled"));
                    CoreUtils.putValue(eventParams, "coins",           props.getValue("coins").asLong());
                    CoreUtils.putValue(eventParams, "round_num",       props.getValue("round_num").asLong());
                    CoreUtils.putValue(eventParams, "level_num",       props.getValue("level_num").asLong());
                    CoreUtils.putValue(eventParams, "xp",              props.getValue("xp").asLong());
                    CoreUtils.putValue(eventParams, "game_type",       props.getString("game_type"));

                    CoreUtils.putValue(eventParams, "play_style",   props.getValue("play_style").asLong());
                    CoreUtils.putValue(eventParams, "is_winnable",  props.getValue("is_winnable").asLong());
                    CoreUtils.putValue(eventParams, "deck_id",      props.getValue("deck_id").asLong());
                    CoreUtils.putValue(eventParams, "attempt_num",  props.getValue("attempt_num").asLong());

                    CoreUtils.putValue(eventParams, "customization_params", props.getString("customization_params"));
                    CoreUtils.putValue(eventParams, "abtest_odeeo", props.getValue("abtest_odeeo").asLong());

                    CoreUtils.putValue(eventParams, "is_no_ads", props.getValue("is_no_ads").asBoolean());
                    CoreUtils.putValue(eventParams, "is_payer",  props.getValue("is_payer").asBoolean());
                    CoreUtils.putValue(eventParams, "config_split_ids", props.getString("config_split_ids"));

                    for (Map.Entry entry : (Set<Map.Entry>) analyticsEvent.payload.params.entrySet()) {
                        CoreUtils.putValue(eventParams,
                                (String) entry.getKey(),
                                (String) entry.getValue());
                    }

                    // Extras must be non-null Longs. A null value throws here and aborts
                    // serialising the whole batch, not just this event.
                    for (Map.Entry entry : (Set<Map.Entry>) analyticsEvent.payload.extras.entrySet()) {
                        String key = (String) entry.getKey();
                        Long value = (Long) entry.getValue();
                        Objects.requireNonNull(value);
                        CoreUtils.putValue(eventParams, key, value);
                    }
                }
                CoreUtils.putValue(event, "params", eventParams);
            }

            // If adding to the array fails, the event is logged and dropped, and the loop
            // continues with the next one.
            if (event != null) try {
                events.put(event);
            }
            catch (Exception e) {
                RENRIRIO_Android_Application.logError(
                        "[JSON_READER] invalid put array value: " + event.toString());
            }
        }

        return events;
    }

    /**
     * The switch table turns the caller's level into 2–6. printLog passes the result to
     * Log.println, where those values are the Android priorities VERBOSE through ERROR.
     */
    public static int mapLogLevel(int mdLevel)
    {
        switch(LevelWhenMappings.$EnumSwitchMapping$2[EnumIndex.indexOf(mdLevel)])
        {
            case 1:  return 2;
            case 2:  return 3;
            case 3: return 4;
            case 4:    return 5;
            case 5:  return 6;
            default: io.bidmachine.ads.networks.adaptiverendering.f.b(); return 0;
        }
    }

    /**
     * Appends one launch event to the stored array. getLaunchEvents removes the stored key, so
     * this method always writes the array back. Once the array holds 1000 entries, the new event
     * is discarded and the old array is restored unchanged.
     */
    public void saveLaunchEvent(long timestamp, String name, HashMap<String,String> data)
            throws JSONException {
        UserProperties metadata = (UserProperties) this.config;
        JSONArray events = this.getLaunchEvents();
        if (events.length() >= 1000) {
            metadata.putString("app_launch_events", events.toString());
        } else {
            JSONObject event = new JSONObject();
            event.put("ts", timestamp);
            event.put("t", name);
            // The "d" object is attached only when data has entries.
            if (!StringUtils.isEmptyMap(data)) {
                JSONObject dataJson = new JSONObject(HelpshiftLogger.toJsonMap(data));
                event.put("d", dataJson);
            }
            events.put(event);
            metadata.putString("app_launch_events", events.toString());
        }
    }

    /**
     * Reading consumes the stored value: valid JSON is parsed and the key removed, so the caller
     * owns the result. Invalid or missing JSON leaves the key alone and returns an empty array.
     */
    public synchronized JSONArray getLaunchEvents() {
        try {
            JSONArray result = new JSONArray();
            UserProperties metadata = (UserProperties) this.config;
            String launchEventsStr = ((PreferenceStore) metadata.storage).getString(
                    "app_launch_events");
            if (HelpshiftLogger.isValidJson(launchEventsStr)) {
                result = new JSONArray(launchEventsStr);
                ((PreferenceStore) metadata.storage).remove(
                        "app_launch_events");
            }
            return result;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Puts failed events back into the pending list; an empty or null batch does nothing. Past
     * 1000 pending entries, the list is first rebuilt from index failedBatch.length() up to 999.
     * For example, 1200 pending and 100 failed keeps indices 100–999 (900 entries), and appending
     * the 100 gives 1000.
     */
    public void requeueEvents(JSONArray failedBatch) {
        try {
            UserProperties metadata = (UserProperties)this.config;
            if (!HelpshiftLogger.isEmptyArray(failedBatch)) {
                JSONArray pending = metadata.getPendingEvents();
                if (pending.length() > 1000) {
                    JSONArray trimmed = new JSONArray();
                    // The rebuilt list holds 1000 minus the failed-batch size, so adding the
                    // failed batch back brings it to 1000.
                    for (int i = failedBatch.length(); i < 1000; ++i) {
                        trimmed.put(pending.get(i));
                    }
                    pending = trimmed;
                }
                for (int i = 0; i < failedBatch.length(); ++i) {
                    pending.put(failedBatch.get(i));
                }
                metadata.setPendingEvents(pending);
            }
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends a JSON array of analytics events and returns the HTTP status. An empty array returns
     * 200 without a request. isFailureSync marks a resend of events that are already stored, so
     * those are never requeued a second time.
     */
    public int syncAnalyticsEvents(JSONArray events, boolean isFailureSync) throws HSRootApiException {
        UserManager service = (UserManager) this.enabled;
        UserProperties device = (UserProperties) this.config;
        if (HelpshiftLogger.isEmptyArray(events)) {
            return 200;
        }
        try {
            HelpshiftLogger.debug("analyticsMngr",
                    isFailureSync ? "Syncing failed analytics events" : "Syncing analytics events",
                    null);
            // The query parameters come from buildParams, and the events go in as one JSON string
            // under "e".
            HashMap<String,String> params = this.buildParams();
            params.put("e", events.toString());
            HashMap headers = CoroutineDebugInfo.buildHeaders(
                    (UserProperties) this.owner,
                    (String) device.platformId
            );
            UserProperties body = new UserProperties(16, headers, params);
            // The URL is built from the device's domain suffix and prefix, as
            // api.<suffix>/events/v1/<prefix>/websdk/.
            EndpointCall endpoint = new EndpointCall((NetworkClient) this.eventName,
                    "https://api."
                            + device.getDomainSuffix()
                            + "/events/v1/"
                            + device.getDomainPrefix()
                            + "/websdk/",
                    1);
            UserDataSource dataSource = service.dataSource;
            int status = new AuthenticatedCall(
                    endpoint,
                    service,
                    (NetworkClient) this.eventName,
                    dataSource instanceof LocalUserDataSource,
                    dataSource.getUserState()
            ).execute(body).statusCode;
            // A non-2xx reply on a normal sync keeps the events for later. A failure sync only
            // returns the status.
            if ((status < 200 || status >= 300) && !isFailureSync) {
                this.requeueEvents(events);
            }
            return status;
        } catch (HSRootApiException e) {
            HelpshiftLogger.error("analyticsMngr",
                    "Failed to send the events", e);
            ApiError errorType = e.d;
            // Only these two error types are forwarded to the user manager. Every API error is
            // still requeued on a normal sync and then rethrown.
            if ((errorType == ApiErrorType.SESSION_EXPIRED)
                    || (errorType == ApiErrorType.IDENTITY_FEATURE_NOT_ENABLED)) {
                service.onApiError(errorType);
            }
            if (!isFailureSync) {
                this.requeueEvents(events);
            }
            throw e;
        }
    }

    /**
     * Uploads failure-log files to the crash-log endpoint of the configured domain. Only on a 2xx
     * reply does it mark failure_logs_synced and empty the stored failure_logs. Any other status
     * leaves both untouched, so a later call can retry.
     */
    public void syncFailureLogs(HashMap<String,String> filePaths) {
        PreferenceStore sharedPrefs = (PreferenceStore) this.owner;
        UserProperties domainUtil = (UserProperties) this.buffer;
        UserProperties device = (UserProperties) this.sink;
        HashMap metaData = CoroutineDebugInfo.buildHeaders(
                domainUtil,
                (String) device.platformId
        );
        NetworkClient server = (NetworkClient) this.config;
        String url = "https://api."
                + device.getDomainSuffix() + "/events"
                + "/v1/"
                + device.getDomainPrefix()
                + "/sdkx/crash-log";
        HttpRequest request = new HttpRequest(
                url,
                1,
                CoroutineDebugInfo.toRequestBody(
                        CoroutineDebugInfo.collectEntries(filePaths)
                ),
                metaData
        );
        server.getClass();
        int statusCode = NetworkClient.execute(request).statusCode;
        if ((statusCode >= 200) && (statusCode < 300)) {
            SharedPreferences.Editor editor = sharedPrefs.preferences.edit();
            editor.putBoolean("failure_logs_synced", true);
            // commit returns false when the write fails; one more attempt is made and its result
            // ignored.
            if (!editor.commit()) {
                editor.commit();
            }
            sharedPrefs.putString("failure_logs", "");
        }
    }

    /**
     * Push-token role, built by the constructor taking a TaskRunner. The token is synced only if
     * the device is initialised, the token is non-empty, and the user is not logged out or extra
     * params were given. The request runs on the serializer's queue, and any failure is logged,
     * never thrown.
     */
    public void syncPushToken(UserManager service, String token, Map<String,Object> params,
                              boolean retry, PushTokenCallback callback) {
        TaskRunner networkRequest = (TaskRunner) this.buffer;
        UserProperties device = (UserProperties) this.enabled;
        if (device.isInitialized()
                && !StringUtils.isEmpty(token)
                && (!service.dataSource.isLoggedOut()
                || !StringUtils.isEmptyMap(params))) {
            HashMap headers = HelpshiftLogger.parseMap(
                    ((PreferenceStore) ((UserProperties) networkRequest.settings).storage).getString(
                            "network_headers")
            );
            String route = ((PreferenceStore) ((UserProperties) networkRequest.settings).storage).getString(
                    "push_token_sync_route");
            String platformId = (String) ((UserProperties) this.owner).platformId;
            String did = device.getDeviceId();
            // Stored headers, stored route, platform id and device id must all be present, or the
            // sync is abandoned with a log line.
            if (!StringUtils.isEmptyMap(headers)
                    && !StringUtils.isEmpty(route)
                    && !StringUtils.isEmpty(platformId)
                    && !StringUtils.isEmpty(did)) {
                try {
                    // Writes into the caller's params map, so the caller sees token, did and
                    // platform-id added afterwards.
                    params.put("token", token);
                    params.put("did", did);
                    params.put("platform-id", platformId);

                    UserProperties body = new UserProperties(
                            16, headers, params);

                    NetworkClient client = (NetworkClient) this.sink;
                    // The route is wrapped in a TaskRunner with 3 before authentication is added,
                    // and PushTokenSyncTask carries the retry flag and callback.
                    TaskRunner runner = new TaskRunner(
                            new EndpointCall(client, route, 1), 3);
                    UserDataSource dataSource = service.dataSource;
                    AuthenticatedCall call = new AuthenticatedCall(
                            runner,
                            service,
                            client,
                            dataSource instanceof LocalUserDataSource,
                            dataSource.getUserState()
                    );
                    EventBus serializer = (EventBus)this.config;
                    ((TaskRunner) serializer.queue).submit(
                            new PushTokenSyncTask(this, call, body, retry, callback, service));
                } catch (Exception e) {
                    HelpshiftLogger.error("pshTknManagr",
                            "Error in syncing push token", e);
                }
            } else {
                HelpshiftLogger.error("pshTknManagr",
                        "Error in reading network header and route data", null);
            }
        } else {
            HelpshiftLogger.error("pshTknManagr",
                    "Error in syncing push token, preconditions failed.", null);
        }
    }

    /**
     * Posts the given log XML as a form-encoded body, with the XML URI-encoded under "docs". The
     * shared buffer field is cleared before each use, so whatever it held before is lost. The
     * request runs asynchronously and this method returns at once.
     */
    public void sendLogs(StringBuffer logsXml)
    {
        StringBuffer buf = (StringBuffer)this.buffer;

        buf.setLength(0);
        buf.append("https://logging.studio.example/releases/stable/api.php");

        String baseUrl = buf.toString();
        buf.setLength(0);
        buf.append("game=")
           .append("mdxchinese")
           .append("&platform=")
           .append("android")
           .append("&docs=")
           .append(Uri.encode(logsXml.toString()));
        String postBody = buf.toString();

        NetRequest req = new NetRequest();
        req.setUrl(2, baseUrl);
        req.addHeader("Content-Type",   "application/x-www-form-urlencoded");
        req.addHeader("Content-Language", "en-US");
        req.addHeader("User-Agent",     "Profile/MIDP-1.0 Configuration/CLDC-1.0");
        req.addHeader("Connection",     "close");
        req.setBody(postBody);

        req.startAsync(30, 0, null);
    }

    /**
     * Wraps one key and value as a single-entry JSON object, used for the header list below.
     */
    public static JSONObject jsonPair(String key, String value) throws JSONException {
        return new JSONObject().put(key, value);
    }

    /**
     * Describes the device as a list of one-key objects: domain, device model, device id and OS
     * release, plus app name and version only when non-empty. If the array cannot be built, the
     * error is logged and an empty array returned.
     */
    public JSONArray buildHeaders() throws JSONException {
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        UserProperties device = (UserProperties) this.sink;
        String host = device.getDomainPrefix() + "." + device.getDomainSuffix();
        list.add(jsonPair("domain", host));
        UserProperties meta = (UserProperties) this.buffer;
        meta.getClass();
        list.add(jsonPair("dm", Build.MODEL));
        list.add(jsonPair("did", meta.getDeviceId()));
        list.add(jsonPair("os", Build.VERSION.RELEASE));
        String appName = meta.getAppName();
        if (!StringUtils.isEmpty(appName)) {
            list.add(jsonPair("an", appName));
        }
        String appVersion = meta.getAppVersion();
        if (!StringUtils.isEmpty(appVersion)) {
            list.add(jsonPair("av", appVersion));
        }
        try {
            return new JSONArray(list);
        } catch (Exception e) {
            HelpshiftLogger.error("JsonUtils",
                    "Error in getting json array from list", e);
        }
        return new JSONArray();
    }

    /**
     * Builds one log upload payload with a fresh random id and a creation time in UTC using the
     * pattern dd/MM/yyyy HH:mm:ss. Logs and metadata are stored as JSON strings, not nested
     * objects.
     */
    public HashMap<String,Object> buildLogPayload(JSONArray logs, JSONArray metadata) {
        HashMap<String,Object> payload = new HashMap<String,Object>();
        payload.put("id",UUID.randomUUID().toString());
        payload.put("v","1");
        DateFormat utcFormat = new SimpleDateFormat(
                "dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        payload.put("ctime",utcFormat.format(new Date()));
        ((UserProperties)this.buffer).getClass();
        payload.put("src", "sdkx.android.10.5.1");
        payload.put("logs", logs.toString());
        payload.put("md", metadata.toString());
        payload.put("platform-id",
                (String) ((UserProperties)this.sink).platformId);
        return payload;
    }

    /**
     * Builds the query parameters for analytics sync. Later puts overwrite earlier ones: user uid
     * and email first, then did, id and timestamp, then the refreshed extra params, and
     * platform-id last. Sneaky-rethrows any failure, such as malformed legacy JSON.
     */
    public HashMap<String,String> buildParams() {
        try {
            HashMap<String,String> params = new HashMap<>();
            String deviceId = ((UserProperties) this.owner).getDeviceId();
            HashMap<String,String> paramKeys = CenterMath.mapOfPairs(
                    "userId", "uid", "userEmail", "email");
            HashMap<String,String> userParams = ((UserManager) this.enabled).dataSource.readValues(paramKeys);
            // Empty values are stripped first, so an empty uid or email is never sent.
            StringUtils.removeEmptyValues(userParams);
            params.putAll(userParams);
            String userId = (String) userParams.get("uid");
            UserProperties meta = (UserProperties) this.config;
            String legacyIdMap = ((PreferenceStore) meta.storage).getString(
                    "legacy_event_ids");
            String legacyId = "";
            // id prefers a legacy id stored for this uid. For example, stored {"u1":"L9"} with uid
            // u1 gives id L9; any other case falls back to the device id.
            if (!StringUtils.isEmpty(legacyIdMap) && HelpshiftLogger.isValidJson(legacyIdMap)) {
                // Valid JSON with no entry for this user id gives an empty legacy id.
                legacyId = new JSONObject(legacyIdMap).optString(userId, "");
            }
            params.put("did", deviceId);
            params.put("id", StringUtils.isEmpty(legacyId) ? deviceId : legacyId);
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));

            EventBus manager = (EventBus) this.sink;
            HashMap<String,String> gdprData = (HashMap<String,String>) manager.extraParams;
            // extraParams is refreshed in place before merging, so its current contents are what
            // get sent.
            manager.refresh(gdprData);
            params.putAll(gdprData);

            params.put("platform-id",
                    (String)meta.platformId);
            return params;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rebuilds the period-to-timeline map kept in sink. With a non-empty period list (config),
     * every listed period plus buffer's period is included. With an empty list, eventName, enabled
     * and buffer are added with duplicates skipped. addMediaPeriod reads the old map from sink
     * while building, so the old map is only replaced at the end.
     */
    public void updateMediaPeriods(io.bidmachine.media3.common.p0 timeline)
    {
        FrozenMapBuilder builder = FrozenMap.builder();
        FrozenList existingIds = (FrozenList)this.config;

        if (!existingIds.isEmpty())
        {
            for (int i = 0; i < ((FrozenList)this.config).size(); i++) {
                addMediaPeriod(
                        builder,
                        (io.bidmachine.media3.exoplayer.source.a0)((FrozenList)this.config).get(i),
                        timeline);
            }

            // buffer's period is added only if the list does not already hold it, so it is not
            // added twice.
            if (!((FrozenList)this.config).contains(
                  (io.bidmachine.media3.exoplayer.source.a0)this.buffer)) {

                addMediaPeriod(
                        builder,
                        (io.bidmachine.media3.exoplayer.source.a0)this.buffer,
                        timeline);
            }
        }
        else
        {
            addMediaPeriod(
                    builder,
                    (io.bidmachine.media3.exoplayer.source.a0)this.eventName,
                    timeline);

            if (!Objects.equals((io.bidmachine.media3.exoplayer.source.a0)this.enabled,
                        (io.bidmachine.media3.exoplayer.source.a0)this.eventName)) {

                addMediaPeriod(
                        builder,
                        (io.bidmachine.media3.exoplayer.source.a0)this.enabled,
                        timeline);
            }

            if (!Objects.equals((io.bidmachine.media3.exoplayer.source.a0)this.buffer,
                        (io.bidmachine.media3.exoplayer.source.a0)this.eventName) &&
                !Objects.equals((io.bidmachine.media3.exoplayer.source.a0)this.buffer,
                        (io.bidmachine.media3.exoplayer.source.a0)this.enabled)) {

                addMediaPeriod(
                        builder,
                        (io.bidmachine.media3.exoplayer.source.a0)this.buffer,
                        timeline);
            }
        }

        // Assigned only after building, because addMediaPeriod falls back to the previous map in
        // sink for periods the new timeline lacks.
        this.sink = builder.build(true);
    }

    /**
     * Works out the window uid and target period index from the player and its timeline, then
     * returns the first entry in persistentIds that isSameMediaPeriod accepts. activePeriod is
     * tried only when the list is empty. With no match the result is null.
     */
    public static io.bidmachine.media3.exoplayer.source.a0 resolveMediaPeriod(
            io.bidmachine.media3.common.l0 player,
            FrozenList persistentIds,
            io.bidmachine.media3.exoplayer.source.a0 activePeriod,
            io.bidmachine.media3.common.n0 period)
    {
        io.bidmachine.media3.exoplayer.u exoPlayer =
                (io.bidmachine.media3.exoplayer.u)player;

        io.bidmachine.media3.common.p0 timeline = exoPlayer.j();

        int windowIndex = 0;

        exoPlayer.P();

        boolean timelineEmpty =
                exoPlayer.h0.a.p();

        if (!timelineEmpty) {
            io.bidmachine.media3.exoplayer.r0 state = exoPlayer.h0;
            windowIndex = state.a.b(state.b.a);
        }

        Object windowUid;
        // An empty timeline leaves windowUid null, and then no candidate can match.
        if (!timeline.p()) {
            windowUid = timeline.l(windowIndex);
        } else {
            windowUid = null;
        }

        // Stays -1 unless both checks pass, so in that case only a candidate whose period.e is -1
        // can match outside an ad.
        int targetPeriod = -1;
        if (!exoPlayer.t() && !timeline.p()) {

            targetPeriod =
                    timeline.f(windowIndex, period, false)
                            .b(io.bidmachine.media3.common.util.x.N(exoPlayer.h()) - period.e);
        }

        for (int i = 0; i < persistentIds.size(); i++) {

            io.bidmachine.media3.exoplayer.source.a0 candidate =
                    (io.bidmachine.media3.exoplayer.source.a0)persistentIds.get(i);

            if (isSameMediaPeriod(
                    candidate,
                    windowUid,
                    exoPlayer.t(),
                    exoPlayer.e(),
                    exoPlayer.f(),
                    targetPeriod)) {
                return candidate;
            }
        }

        if (persistentIds.isEmpty()
                && activePeriod != null
                && isSameMediaPeriod(
                activePeriod,
                windowUid,
                exoPlayer.t(),
                exoPlayer.e(),
                exoPlayer.f(),
                targetPeriod)) {
            return activePeriod;
        }

        return null;
    }


    /**
     * Fills a registration bundle with scope, sender, app ids, version strings, an app-name hash,
     * an optional API key, an installations auth token and id, and heartbeat headers. Tasks.await
     * blocks, so this must run off the main thread. A failed token is only logged, but a failed id
     * await propagates to the caller.
     */
    public void fillFcmBundle(String senderId, Bundle bundle, boolean attachApiKey)
            throws InterruptedException, ExecutionException
    {
        bundle.putString("scope", "*");
        bundle.putString("sender", senderId);
        bundle.putString("subtype", senderId);

        MessagingApp app = (MessagingApp) owner;
        app.ensureActive();
        bundle.putString("gmp_app_id", app.options.applicationId);
        bundle.putString("gmsv",
                Integer.toString(((InfoScreen) config).getGmsVersionCode()));
        bundle.putString("osv",
                Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver",
                ((InfoScreen) config).getAppVersionCode());
        InfoScreen info = (InfoScreen)this.config;
        String versionName;
        // The version name is loaded lazily and at most once, under the InfoScreen's monitor, so
        // concurrent callers see one value.
        synchronized(info)
        {
            if ((String) info.appVersionName == null)
                info.loadPackageInfo();

            versionName = (String) info.appVersionName;
        }
        bundle.putString("app_ver_name", versionName);

        app = (MessagingApp) owner;
        app.ensureActive();
        String appName = app.name;
        String appNameHash;
        try
        {
            // The app name is hashed with SHA-1. Flags 11 combine Base64.URL_SAFE, NO_WRAP and
            // NO_PADDING, giving a single-line, URL-safe value without trailing '='.
            byte[] hashBytes =
                    MessageDigest.getInstance("SHA-1").digest(appName.getBytes());

            appNameHash =
                    Base64.encodeToString(hashBytes, 11);
        }
        catch (NoSuchAlgorithmException e)
        {
            // A missing SHA-1 provider does not abort; a fixed marker string is sent instead.
            appNameHash = "[HASH-ERROR]";
        }

        bundle.putString("firebase-app-name-hash", appNameHash);

        if(attachApiKey)
        {
            app = (MessagingApp) owner;
            app.ensureActive();
            String apiKey =
                    app.options.apiKey;

            bundle.putString("Goog-Api-Key", apiKey);
        }
        try
        {
            String authToken =
                    ((AuthTokenResult) Tasks.await(
                            ((TaskSource) (TaskSourceWrapper) enabled).getToken()))
                            .token;
            // An empty token is only warned about and the key is left out of the bundle.
            if (TextUtils.isEmpty(authToken))
            {
                Log.w("FirebaseMessaging",
                        "FIS auth token is empty");
            } else {
                bundle.putString(
                        "Goog-Firebase-Installations-Auth", authToken);
            }
        }
        catch (ExecutionException | InterruptedException e)
        {
            Log.e("FirebaseMessaging",
                    "Failed to get FIS auth token", e);
        }
        // Not wrapped like the token call, so an ExecutionException or InterruptedException here
        // leaves the bundle partly filled.
        String appId =
                (String) Tasks.await(((TaskSource) (TaskSourceWrapper) enabled).getId());
        bundle.putString("appid", appId);
        bundle.putString("cliv", "fcm-25.1.1");
        HeartBeatSource transport = (HeartBeatSource) ((Event) eventName).get();
        UserAgentSource heartBeat = (UserAgentSource) ((Event) buffer).get();
        // Without both the heartbeat source and the user-agent source, the two heartbeat keys are
        // omitted.
        if (transport == null)
            return;

        if(heartBeat == null)
            return;

        HeartBeatController controller = (HeartBeatController) transport;
        int heartBeatCode;
        synchronized (controller)
        {
            long now = System.currentTimeMillis();
            HeartBeatStorage storage = (HeartBeatStorage) controller.storageProvider.get();
            boolean shouldSend;
            synchronized (storage)
            {
                // shouldSend is checked under the storage lock while the controller is also
                // locked, so two callers cannot both decide to send for the same moment.
                shouldSend = storage.shouldSend(HeartBeatStorage.GLOBAL_KEY, now);
            }
            if (shouldSend)
            {
                // When a heartbeat is due, recording today's date is handed to the storage
                // executor, and the code becomes 3. Otherwise it is 1 and no client headers are
                // added.
                synchronized (storage)
                {
                    String date = HeartBeatStorage.formatDate(System.currentTimeMillis());
                    storage.executor.execute(new HeartBeatUpdate(storage, date));
                }
                heartBeatCode = 3;
            } else {
                heartBeatCode = 1;
            }
        }

        if(heartBeatCode != 1)
        {
            bundle.putString(
                    "Firebase-Client-Log-Type",
                    Integer.toString(
                            EnumIndex.indexOf(heartBeatCode)));
            bundle.putString(
                    "Firebase-Client",
                    heartBeat.getUserAgent());
        }
    }

    /**
     * Sends one message to each listed category through logInternal. A priority of 0 is rejected
     * with a NullPointerException before anything is logged.
     */
    public void logAll(int priority,
                       List<ReportCategory> categories,
                       Action2 messageBlock,
                       Throwable throwable,
                       boolean logOnlyOnce,
                       Map<String, Object> attributes) {

        if (priority == 0) throw new NullPointerException();
        Objects.requireNonNull(messageBlock);
        for (ReportCategory category : categories) {
            logInternal(priority, category, messageBlock, throwable, logOnlyOnce, attributes);
        }
    }

    /**
     * Logger role from the SdkCore constructor. Ordinal 0 goes to the user logger in config,
     * de-duplicated with buffer. Ordinal 1 goes to the logger in sink, de-duplicated with
     * eventName, and is skipped when sink is null. Ordinal 2 becomes a telemetry event on the
     * "rum" feature, de-duplicated with enabled. Other ordinals are ignored.
     */
    public void logInternal(
            int priority,
            ReportCategory category,
            Action2 messageBlock,
            Throwable throwable,
            boolean logOnlyOnce,
            Map attributes)
    {
        if(priority == 0) throw new NullPointerException();
        Objects.requireNonNull(category);
        Objects.requireNonNull(messageBlock);
        switch(category.ordinal())
        {
            case 0:
                CompareResult userLogger = (CompareResult)config;
                printLog(
                        userLogger, priority, messageBlock, throwable, logOnlyOnce,
                        (LinkedHashSet)buffer);
                break;
            case 2:
                Set seen = (LinkedHashSet) enabled;
                SdkCore sdkCore = (SdkCore) owner;
                // Telemetry needs both a core and a registered "rum" feature; without either, the
                // message block is never invoked.
                if (sdkCore == null) break;

                FeatureScope feature = sdkCore.getFeature("rum");
                if (feature == null) break;

                String featString = (String) messageBlock.invoke();
                // De-duplication compares the exact message text, so only identical messages are
                // suppressed, and the set grows with each distinct message.
                if (logOnlyOnce) {
                    if (seen.contains(featString)) {
                        break;
                    }
                    seen.add(featString);
                }
                TelemetryEvent event;

                // Priorities 4 and 5, or any throwable, produce an "error" event carrying the
                // throwable. For example, priority 3 with no throwable gives a "debug" event.
                if (priority != 5 && priority != 4 && throwable == null) {
                    featString.getClass();
                    event = new TelemetryEvent(attributes);
                    event.put("type", "debug");
                } else {
                    featString.getClass();
                    event = new TelemetryEvent(attributes);
                    event.put("type", "error");
                    event.put("error", throwable);
                }
                event.put("message", featString);

                TelemetryFeature featureRef = (TelemetryFeature) feature;
                featureRef.sendEvent(event);
                break;

            case 1:
                CompareResult diagnostics = (CompareResult) sink;
                if (diagnostics != null) {
                    printLog(diagnostics, priority, messageBlock, throwable, logOnlyOnce, (LinkedHashSet) eventName);
                }
                break;
        }
    }

    /**
     * Maps the priority, and invokes the message block only if the level passes
     * LogConfig.minLevel, so filtered-out messages cost nothing to build. The text gets the core's
     * name as a prefix and is de-duplicated on the prefixed form. It is then printed with the same
     * priority, followed by the throwable's stack trace when there is one.
     */
    public void printLog(CompareResult logger, int priority, Action2 messageBlock, Throwable throwable, boolean logOnlyOnce, LinkedHashSet loggedOnceMessages2)
    {
        int puma2_priority = mapLogLevel(priority);
        logger.getClass();
        // For example, a level that maps to 3 against a minimum of 4 returns here before the
        // message is built.
        if(puma2_priority >= LogConfig.minLevel )
        {
            String messageStr = (String)messageBlock.invoke();

            String featureName = null;
            SdkCore sdkCore = (SdkCore)owner;
            if (sdkCore != null)
                featureName = sdkCore.getName();
            if (featureName != null) {
                messageStr = "["+featureName+"]: "+messageStr;
            }

            // The once-only set holds prefixed text, so the same raw message under two core names
            // counts as two messages.
            if (logOnlyOnce) {
                if (loggedOnceMessages2.contains(messageStr)) {
                    return;
                } else {
                    loggedOnceMessages2.add(messageStr);
                }
            }
            puma2_priority = mapLogLevel(priority);
            messageStr.getClass();
            // Repeats the level check with a fresh mapping before printing.
            if (puma2_priority >= LogConfig.minLevel) {
                Log.println(puma2_priority, "Datadog", messageStr);
                if (throwable != null) {
                    Log.println(puma2_priority, "Datadog", Log.getStackTraceString(throwable));
                }
            }
        }
    }

    /**
     * Keeps a period only if it can be tied to a timeline. If the given timeline resolves the
     * period's uid (index not -1), it is stored with that timeline. Otherwise the timeline
     * recorded for it in the old map in sink is reused. Null periods and unknown periods are
     * dropped.
     */
    public void addMediaPeriod(FrozenMapBuilder builder,
                               io.bidmachine.media3.exoplayer.source.a0 period,
                               io.bidmachine.media3.common.p0 timeline)
    {
        if (period != null)
        {
            int rawTimelineIndex = timeline.b(period.a);

            if (rawTimelineIndex != -1) {
                builder.put(period, timeline);
                return;
            }

            RegularFrozenMap known = (RegularFrozenMap) sink;

            io.bidmachine.media3.common.p0 knownTimeline = (io.bidmachine.media3.common.p0) known.get(period);
            if (knownTimeline != null) {
                builder.put(period, knownTimeline);
            }
        }
    }

    /**
     * A candidate matches only if periodUid equals windowUid, which is always false for a null
     * windowUid under the equals contract. While playing an ad, its ad group and period.c must
     * equal the current ad group and ad index. Otherwise adGroupIndex must be -1 and period.e must
     * equal currentPeriodIndex.
     */
    public static boolean isSameMediaPeriod(io.bidmachine.media3.exoplayer.source.a0 period, Object windowUid, boolean playingAd, int currentAdGroupIndex, int currentAdIndexInAdGroup, int currentPeriodIndex) {
        Object periodUid = period.a;
        int adGroupIndex = period.b;
        if (!periodUid.equals(windowUid)) {
            return false;
        }
        return playingAd && adGroupIndex == currentAdGroupIndex && period.c == currentAdIndexInAdGroup
                || !playingAd && adGroupIndex == -1 && period.e == currentPeriodIndex;
    }

    /**
     * Logger role: config gets the default logcat-backed logger, and sink stays null, so category
     * ordinal 1 logs nothing. The three sets hold once-only messages for user logs (buffer), the
     * sink logger (eventName) and telemetry (enabled).
     */
    public EventTracker2(SdkCore sdkCore)
    {
        LogcatLoggerFactory factory = LogcatLoggerFactory.DEFAULT;
        this.owner = sdkCore;
        this.config = (CompareResult) factory.invoke();
        this.sink = null;
        this.buffer = new LinkedHashSet<>();
        this.eventName = new LinkedHashSet<>();
        this.enabled = new LinkedHashSet<>();
    }

    /**
     * Push-token role: enabled is the device, owner supplies platformId, config is the queue
     * owner, sink the network client, and buffer holds the stored headers and route.
     */
    public EventTracker2(UserProperties device, UserProperties domainSettings, EventBus serializer, SyncSettings settings, NetworkClient client, TaskRunner runner)
    {
        this.enabled = device;
        this.owner = domainSettings;
        this.config = serializer;
        this.eventName = settings;
        this.sink = client;
        this.buffer = runner;
    }

    /**
     * Failure-log role used by syncFailureLogs, buildHeaders and buildLogPayload: owner is the
     * preference store, config the network client, sink the device, and buffer the domain
     * settings.
     */
    public EventTracker2(PreferenceStore store, NetworkClient client, UserProperties device, UserProperties domainSettings, EventBus eventBus)
    {
        this.enabled = new AtomicBoolean(false);
        this.owner = store;
        this.config = client;
        this.sink = device;
        this.buffer = domainSettings;
        this.eventName = eventBus;
    }

    /**
     * Analytics role used by syncAnalyticsEvents, buildParams and the launch and requeue methods:
     * config is the device store, enabled the user manager, sink the extra-params source, and
     * eventName the network client.
     */
    public EventTracker2(UserProperties domainSettings, UserManager userManager, UserProperties device, EventBus paramsSource, EventBus eventBus, NetworkClient client)
    {
        this.owner = domainSettings;
        this.enabled = userManager;
        this.config = device;
        this.sink = paramsSource;
        this.buffer = eventBus;
        this.eventName = client;
    }

    /**
     * Stores a codec setup as given, one value per field, with no checks.
     */
    public EventTracker2(io.bidmachine.media3.exoplayer.mediacodec.k codecInfo, MediaFormat mediaFormat, io.bidmachine.media3.common.p format, Surface surface,
            MediaCrypto crypto, io.bidmachine.media3.exoplayer.mediacodec.h loudnessController)
    {
        this.owner = codecInfo;
        this.config = mediaFormat;
        this.sink = format;
        this.buffer = surface;
        this.eventName = crypto;
        this.enabled = loudnessController;
    }

    /**
     * Messaging role: sink holds an Rpc built from the app context. fillFcmBundle casts eventName
     * to the heartbeat source and buffer to the user-agent source, and enabled supplies the
     * installations token and id.
     */
    public EventTracker2(MessagingApp app, InfoScreen metadata, Event userAgentProvider, Event heartBeatProvider, TaskSourceWrapper installations)
    {
        int rpcValue = Rpc.h;
        app.ensureActive();
        Context context = app.context;
        Rpc rpc = new Rpc(context);
        this.owner = app;
        this.config = metadata;
        this.sink = rpc;
        this.buffer = userAgentProvider;
        this.eventName = heartBeatProvider;
        this.enabled = installations;
    }

    /**
     * Batch-pool and upload role: config and sink start as empty in-use and free lists for
     * getOrCreateBatch. Each StringBuffer is pre-sized to 1048576 (1024 × 1024) chars, and
     * sendLogs reuses buffer for building its request.
     */
    public EventTracker2()
    {
        this.owner = new Object();
        this.config = new ArrayList<>();
        this.sink = new ArrayList<>();
        this.buffer = new StringBuffer(1048576);
        this.eventName = new StringBuffer(1048576);
        this.enabled = new StringBuffer(1048576);
    }

    /**
     * Media-period role: starts with an empty period list in config and an empty
     * period-to-timeline map in sink, which updateMediaPeriods later replaces.
     */
    public EventTracker2(io.bidmachine.media3.common.n0 period)
    {
        this.owner = period;
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        this.config = RegularFrozenList.EMPTY;
        this.sink = RegularFrozenMap.EMPTY;
    }
}
