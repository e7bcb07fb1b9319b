/*
 * Packs one of thirty deferred actions into a Runnable. The creator supplies up to three arguments
 * and a task id, and run switches on that id, casts the arguments back to their types and calls
 * one private helper. Most helpers forward to a static or instance method of a media, ad,
 * messaging or crash-reporting library. A few carry real logic: a support SDK's one-time database
 * migration and component wiring, a cached download of notification resources, and proxy-based
 * listener registration. All fields are final and set only in the constructors.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.iab.omid.library.amazon5.adsession.FriendlyObstructionPurpose;
import com.ironsource.Ae$a;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.ogury.ad.async.Completable;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager;

import org.json.JSONObject;

public final class TaskRunner2 implements Runnable {
    /**
     * Arguments for the task. Their meaning depends on taskId, and run casts each one to the type
     * its case expects.
     */
    public final Object first, second, third;
    /**
     * Ids 0 to 28 have explicit cases in run. Every other value, including 29, falls to the
     * media-period-queue update.
     */
    public final int taskId;
    public TaskRunner2(Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.first = first; this.second = second; this.third = third;
    }

    /**
     * Fixes taskId at 29 and stores the builder in third and the period id in second, which is the
     * order the default branch casts them back in.
     */
    public TaskRunner2(com.google.android.exoplayer2.h queue, ListBuilder second, MediaSource.MediaPeriodId periodId){
        this.taskId = 29;
        first = queue;
        third = second;
        this.second = periodId;
    }

    @Override
    public final void run() {
        // Each case casts the fields to the types its creator must have supplied. A mismatch
        // throws ClassCastException here, on whatever thread runs the task.
        switch (this.taskId) {
            case 0:
                reportAdPrepareError(((com.google.android.exoplayer2.source.ads.a) this.first), ((MediaSource.MediaPeriodId) this.second), ((IOException) this.third));
                break;
            case 1:
                runIronSourceCallback((com.ironsource.re) this.first, (com.ironsource.ne) this.second, (com.ironsource.d9) this.third);
                break;
            case 2:
                sendSdkError((Sdk.SDKError.Reason) this.first, (String) this.second, (com.vungle.ads.internal.util.s) this.third);
                break;
            case 3:
                notifyAdLoaded(((AppLovinAdServiceImpl) this.first), ((AppLovinAdLoadListener) this.second), ((AppLovinAd) this.third));
                break;
            case 4:
                notifyAdLoadFailed(((AppLovinAdServiceImpl) this.first), ((AppLovinError) this.second), ((AppLovinAdLoadListener) this.third));
                break;
            case 5:
                evaluateApsScript(((ApsAdViewImpl) this.first), ((String) this.second), ((ValueCallback) this.third));
                break;
            case 6:
                deliverApsResult(((ApsAsyncUtil.ApsExecutionListener) this.first), ((ApsResult) this.second), this.third);
                break;
            case 7:
                // Tasks 7 and 8, like 15 and 16, perform the same dispatch for the androidx.media3
                // and com.google.android.exoplayer2 packages. Their types are not interchangeable,
                // so each package needs its own case.
                dispatchAudioInputFormat(((AudioRendererEventListener.EventDispatcher) this.first), ((Format) this.second), ((DecoderReuseEvaluation) this.third));
                break;
            case 8:
                dispatchExoAudioInputFormat(((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) this.first), ((com.google.android.exoplayer2.Format) this.second), ((com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) this.third));
                break;
            case 9:
                initPubnativeViewability(((BaseViewabilityManager) this.first), ((Application) this.second), ((String) this.third));
                break;
            case 10:
                // Like task 9, but for the viewability manager in the com.smaato package; the two
                // manager types are unrelated classes.
                initSmaatoViewability(((com.smaato.sdk.ng.viewability.baseom.BaseViewabilityManager) this.first), ((Application) this.second), ((String) this.third));
                break;
            case 11:
                completeAsync(((Completable) this.first), (Callback1) this.second, this.third);
                break;
            case 12:
                acceptPayload((BiConsumer) this.first, (String) this.second, (Payload) this.third);
                break;
            case 13:
                setCustomKey((CrashReportCore) this.first, (String) this.second, (String) this.third);
                break;
            case 14:
                logEvent((AnalyticsHost) this.first, (String) this.second, (Map) this.third);
                break;
            case 15:
                dispatchDrmError((DrmSessionEventListener.EventDispatcher) this.first, (DrmSessionEventListener) this.second, (Exception) this.third);
                break;
            case 16:
                dispatchExoDrmError((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) this.first, (com.google.android.exoplayer2.drm.DrmSessionEventListener) this.second, (Exception) this.third);
                break;
            case 17:
                addFriendlyObstruction((DtbOmSdkSessionManager) this.first, (View) this.second, (FriendlyObstructionPurpose) this.third);
                break;
            case 18:
                handleMessageIntent((FirebaseMessagingService) this.first, (Intent) this.second, (TaskCompletionSource<Void>) this.third);
                break;
            case 19:
                callWebchatApi((ChatFragment) this.first, (String) this.second, (ValueCallback) this.third);
                break;
            case 20:
                initializeSdk((HelpshiftSdk) this.first, (RENRIRIO_Android_Application) this.second, (HashMap<String, Object>) this.third);
                break;
            case 21:
                cacheNotificationResource((LoadRequest) this.first, (String) this.second, (HashMap<String, File>) this.third);
                break;
            case 22:
                renderImage((com.applovin.impl.sdk.l) this.first, (Bitmap) this.second, (ImageView) this.third);
                break;
            case 23:
                registerCallback((CallbackRegistrar) this.first, (ListenerEntry) this.second, (Runnable) this.third);
                break;
            case 24:
                registerConsumer((ConsumerRegistrar) this.first, (ListenerEntry) this.second, (Runnable) this.third);
                break;
            case 25:
                applyViewConfig((JSONObject) this.first, (View) this.second, (Context) this.third);
                break;
            case 26:
                handleAdViewEvent((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.ads.a.a_2) this.second, (com.applovin.impl.i) this.third);
                break;
            case 27:
                notifyFullscreenAd((MaxFullscreenAdImpl.b) this.first, (com.applovin.impl.g3) this.second, (MaxAd) this.third);
                break;
            case 28:
                notifyFullscreenAdFailed((MaxFullscreenAdImpl.b) this.first, (String) this.second, (MaxError) this.third);
                break;
            default:
                // Reached for id 29 and also for any id not listed above, so a wrong id shows up
                // as a ClassCastException in this branch.
                updateMediaPeriodQueue(((com.google.android.exoplayer2.h) this.first), (ListBuilder) this.third, (MediaSource.MediaPeriodId) this.second);
                break;

        }
    }
    private void updateMediaPeriodQueue(com.google.android.exoplayer2.h queue, ListBuilder builder, MediaSource.MediaPeriodId periodId) {
        queue.c.updateMediaPeriodQueueInfo(builder.build(), periodId);
    }

    private void registerCallback(CallbackRegistrar registrar, ListenerEntry entry, Runnable onChange) {
        // While ExceptionTracker lists this registrar class as disabled, the registration is
        // skipped entirely.
        if (!ExceptionTracker.disabledClasses.contains(CallbackRegistrar.class)) {
            try {
                Class callbackType = registrar.callbackType;
                // A dynamic proxy implements the registrar's callback interface at run time. Every
                // call on it goes to a CallbackInvocationHandler that holds the registrar, the
                // entry and onChange.
                Object proxy = Proxy.newProxyInstance(callbackType.getClassLoader(),
                        new Class[]{callbackType}, new CallbackInvocationHandler(registrar, entry, onChange));
                // Registration is done by reflection: registerMethod is invoked on
                // registrar.getTarget() with the entry's key and the proxy as its two arguments.
                ReflectionUtils.invokeMethod(registrar.targetClass, registrar.registerMethod, registrar.getTarget(),
                        new Object[]{entry.key, proxy});
            } catch (Throwable e) {
                // Any Throwable, including reflection and proxy failures, is passed to the tracker
                // under this class instead of escaping run.
                ExceptionTracker.handleThrowable(CallbackRegistrar.class, e);
            }
        }
    }
    private void registerConsumer(ConsumerRegistrar registrar, ListenerEntry entry, Runnable onChange) {
        if (!ExceptionTracker.disabledClasses.contains(ConsumerRegistrar.class)) {
            try {
                Class consumerType = registrar.consumerType;
                Object proxy = Proxy.newProxyInstance(consumerType.getClassLoader(),
                        new Class[]{consumerType}, new ConsumerInvocationHandler(registrar, new Object[] {entry, onChange}, 1));
                ReflectionUtils.invokeMethod(registrar.targetClass, registrar.addMethod, registrar.getInstance(),
                        new Object[]{registrar.toKey(entry), proxy});
            } catch (Throwable e) {
                ExceptionTracker.handleThrowable(ConsumerRegistrar.class, e);
            }
        }
    }
    private void initializeSdk(HelpshiftSdk sdk, RENRIRIO_Android_Application application, HashMap<String, Object> config) {
        DataMigrator migrator = sdk.migrator;
        // The migration check and run hold the migrator's monitor, so two initializations cannot
        // migrate at once. The component wiring after this block runs outside the lock.
        synchronized (migrator) {
            boolean shouldMigrate;
            try {
                int migrationState = migrator.preferences.getInt("migration_state", 0);
                // Migration runs only when the legacy key-value database exists and the stored
                // state is still 0. Writing 1 or -1 below stops later initializations from
                // retrying.
                shouldMigrate = migrator.databaseExists("__hs__db_support_key_values") && migrationState == 0;
                if (!shouldMigrate) {
                    LogUtil.debug("Helpshift_Migrator", "Migration not required, skipping");
                }
            } catch (Exception e) {
                // A failure while checking is treated as no migration needed.
                LogUtil.debug("Helpshift_Migrator", "Error checking shouldMigrate. Skipping");
                shouldMigrate = false;
            }
            if (shouldMigrate) {
                // Both legacy database helpers are closed by try-with-resources whether the loop
                // succeeds, fails or throws.
                try (LegacyDatabaseHelper keyValueDb = new LegacyDatabaseHelper(migrator.context, "__hs__db_support_key_values", null, 1, 0);
                     LegacyDatabaseHelper usersDb = new LegacyDatabaseHelper(migrator.context, "__hs_db_helpshift_users", null, 2, 1)) {
                    int i = 0;
                    boolean keyValuesMigrated = false;
                    boolean userDataFlag = false;
                    boolean legacyIdFlag = false;

                    // up to three attempts until every part of the migration succeeds
                    while (i < 3){
                        // Every attempt reruns all three steps, including ones that already
                        // succeeded. Example: key values true and user data false on attempt 1,
                        // then all true on attempt 2, so the loop breaks with i = 1 and state 1.
                        migrator.attemptCount++;
                        keyValuesMigrated = migrator.migrateKeyValues(keyValueDb);
                        userDataFlag = migrator.migrateUserData(usersDb);
                        migrator.trackStep("User data migration", userDataFlag );
                        migrator.logStep("User Data : ", userDataFlag);

                        legacyIdFlag = migrator.migrateLegacyAnalyticsIds(usersDb);
                        migrator.trackStep("Legacy analytics event ID data migration", legacyIdFlag);
                        migrator.logStep("Legacy Analytics Id : ", legacyIdFlag);
                        if (keyValuesMigrated && userDataFlag && legacyIdFlag) {
                            break;
                        }
                        // Reached only when a step failed. After the third failure the loop ends
                        // holding the flags of the last attempt.
                        migrator.logger.report("Native SDK to SDK X migration failed! Attempt : " + (i + 1), null);
                        i++;
                    }

                    // 1 only if the final attempt succeeded in all three steps, otherwise -1.
                    int state = (keyValuesMigrated && userDataFlag && legacyIdFlag) ? 1 : -1;
                    migrator.trackMigrationState(state);
                    migrator.logMigrationState(state);
                    // commit writes synchronously. If an exception skips this line, the stored
                    // state stays 0 and the next initialization migrates again.
                    migrator.preferences.edit().putInt("migration_state", state).commit();
                } catch (Exception e) {
                    migrator.logger.report("Migration failed with exception", e);
                }
            }
        }
        // Replaces the shared static executor each time this task runs.
        StringUtils.executor = Executors.newSingleThreadScheduledExecutor();
        // From here on, order matters: each constructor takes objects built on earlier lines, so
        // moving a line above what it depends on would pass whatever those sdk fields held before.
        sdk.userProperties = new UserProperties(2, application, sdk.persistence);
        sdk.configHelper = new ConfigHelper(sdk.persistence);
        sdk.musicPlayer = new TaskRunner(sdk.persistence, 11);
        sdk.requestQueue = new RequestQueue(7);
        sdk.eventBus = new EventBus(sdk.persistence, sdk.userProperties);
        sdk.analyticsEvent = new SyncSettings(sdk.userEventBus, 12);
        sdk.eventTracker = new EventTracker2(sdk.userProperties, sdk.persistence, sdk.userEventBus, sdk.analyticsEvent, sdk.requestQueue, sdk.musicPlayer);
        sdk.userSession = new UserSession(sdk.persistence, sdk.eventTracker, sdk.musicPlayer, sdk.userEventBus, sdk.requestQueue, sdk.userProperties, sdk.analyticsEvent, sdk.eventBus);
        sdk.sdkController = new SdkController(application, sdk.userProperties, sdk.userSession, sdk.persistence, sdk.userEventBus, sdk.configHelper);
        // userSession and sdkController refer to each other, so this back-link can only be set
        // once both exist.
        sdk.userSession.controller = sdk.sdkController;
        sdk.componentContainer = new ComponentContainer(sdk.persistence, sdk.eventBus, sdk.userProperties, sdk.userSession);
        sdk.sdkController.componentContainer = sdk.componentContainer;
        // A second, separate ComponentContainer. This one goes to the poller and later to
        // userSession.componentContainer, while sdk.componentContainer keeps the first.
        ComponentContainer componentContainer = new ComponentContainer(sdk.userProperties, sdk.persistence, sdk.musicPlayer, sdk.userSession, sdk.sdkController, sdk.requestQueue, sdk.analyticsEvent, 1);
        ScheduledThreadPoolExecutor pollerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("notif_poller", 1));
        IntTriple pollIntervals = new IntTriple();
        pollIntervals.first = 5000;
        pollIntervals.second = 60000;
        pollIntervals.third = 5000;
        // The poller gets its own single-thread executor, whose threads the factory names
        // notif_poller, and the three values set in pollIntervals.
        PollingMediaClock poller = new PollingMediaClock(componentContainer, sdk.userSession, pollIntervals, pollerExecutor);
        // One UserProperties instance is stored on both sdk and userSession.
        sdk.userSession.pollingProperties = sdk.pollingProperties = new UserProperties(5, poller, sdk.userSession);
        ScheduledThreadPoolExecutor triggerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory("usrmngr_datasync_poller", 1));
        EventDispatcher dispatcher = new EventDispatcher(sdk, 10);
        // Data-sync triggers run on a second dedicated single-thread executor.
        sdk.userSession.syncTrigger = new SyncTrigger(dispatcher, triggerExecutor);
        sdk.userSession.sendEvent("user_init");
        sdk.userSession.componentContainer = componentContainer;
        sdk.userEventTracker = new EventTracker2(sdk.userProperties, sdk.userSession, sdk.persistence, sdk.eventBus, sdk.userEventBus, sdk.requestQueue);
        sdk.sdkController.eventTracker = sdk.userEventTracker;
        sdk.sdkController.config = sdk.buildConfig();
        sdk.componentEvent = new AnalyticsEvent(sdk.componentContainer, 13);
        new ConcurrentHashMap<>();
        sdk.sharedProperties = new UserProperties(sdk.userProperties);
        sdk.listenerRegistry = new ListenerRegistry();
        Object obj1 = config.get("manualLifecycleTracking");
        // Only an actual Boolean true enables manual tracking. A missing key, null, or a string
        // such as "true" all give 0.
        int eventId = (obj1 instanceof Boolean && ((Boolean) obj1).booleanValue()) ? 1 : 0;
        MusicPlayer voiceAssistanceManager = MusicPlayer.instance;
        // The shared MusicPlayer instance is created on first use and reused afterwards.
        if (voiceAssistanceManager == null) {
            voiceAssistanceManager = new MusicPlayer(10, false);
            MusicPlayer.instance = voiceAssistanceManager;
        }
        LifecycleCallbackHandler eventMuckDispatcher = new LifecycleCallbackHandler(sdk);
        // A tracker is installed only while none is set, so later calls keep the first one.
        if (voiceAssistanceManager.lifecycleTracker == null) {
            // Manual mode wraps the handler without touching the Application. Otherwise a tracker
            // is registered for activity lifecycle callbacks.
            if (eventId != 0) {
                voiceAssistanceManager.lifecycleTracker = new ObjectWrapper(eventMuckDispatcher);
            } else{
                ActivityLifecycleTracker callValid = new ActivityLifecycleTracker(eventMuckDispatcher);
                callValid.started = false;
                application.unregisterActivityLifecycleCallbacks(callValid);
                application.registerActivityLifecycleCallbacks(callValid);
                voiceAssistanceManager.lifecycleTracker = callValid;
            }
        }
    }
    private void setCustomKey(CrashReportCore core, String key, String value) {
        CrashReportController controller = core.controller;
        try {
            ((CustomKeyStore) controller.userMetadata.registration).setKey(key, value);
        } catch (IllegalArgumentException e) {
            // A null context also leads to the logging branch, so the IllegalArgumentException is
            // swallowed.
            Context context = controller.context;
            // rethrow only in debuggable builds
            if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                throw e;
            } else {
                Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
            }
        }
    }
    private void logEvent(AnalyticsHost host, String name, Map attributes) {
        host.getService().eventLogger.logEvent(name, attributes);
    }
    private void dispatchDrmError(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, Exception error) {
        DrmSessionEventListener.EventDispatcher.e(dispatcher, listener, error);
    }
    private void runIronSourceCallback(com.ironsource.re source, com.ironsource.ne target, com.ironsource.d9 data) {
        Ae$a.c(source, target, data);
    }
    private void sendSdkError(Sdk.SDKError.Reason reason, String message, com.vungle.ads.internal.util.s logEntry) {
        AnalyticsClient.b(reason, message, logEntry);
    }
    private void completeAsync(Completable completable, Callback1 callback, Object value) {
        Completable.c(completable, callback, value);
    }
    private void acceptPayload(BiConsumer consumer, String key, Payload payload) {
        consumer.accept(key, payload);
    }
    private void reportAdPrepareError(com.google.android.exoplayer2.source.ads.a listener, MediaSource.MediaPeriodId periodId, IOException error) {
        AdsMediaSource adsMediaSource = listener.b;
        // The ad position passed on comes from the period id's ad group index and its index within
        // that group.
        adsMediaSource.adsLoader.handlePrepareError(adsMediaSource, periodId.adGroupIndex, periodId.adIndexInAdGroup, error);
    }
    private void deliverApsResult(ApsAsyncUtil.ApsExecutionListener listener, ApsResult result, Object value) {
        ApsAsyncUtil.a(listener, result, value);
    }
    private void dispatchAudioInputFormat(AudioRendererEventListener.EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        AudioRendererEventListener.EventDispatcher.h(dispatcher, format, evaluation);
    }
    private void addFriendlyObstruction(DtbOmSdkSessionManager manager, View view, FriendlyObstructionPurpose purpose) {
        DtbOmSdkSessionManager.c(manager, view, purpose);
    }

    private void applyViewConfig(JSONObject config, View view, Context context) {
        ConfigHelper.applyToView(config, view, context);
    }

    private void notifyAdLoaded(AppLovinAdServiceImpl service, AppLovinAdLoadListener listener, AppLovinAd ad) {
        AppLovinAdServiceImpl.f(service, ad, listener);
    }
    private void notifyFullscreenAd(MaxFullscreenAdImpl.b listener, com.applovin.impl.g3 state, MaxAd ad) {
        MaxFullscreenAdImpl.b.b(listener, state, ad);
    }
    private void notifyFullscreenAdFailed(MaxFullscreenAdImpl.b listener, String adUnitId, MaxError error) {
        MaxFullscreenAdImpl.b.a(listener, adUnitId, error);
    }
    private void dispatchExoDrmError(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.drm.DrmSessionEventListener listener, Exception error) {
        com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher.e(dispatcher, listener, error);
    }
    private void dispatchExoAudioInputFormat(com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.Format format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation evaluation) {
        com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.d(dispatcher, format, evaluation);
    }
    private void cacheNotificationResource(LoadRequest request, String resourceUrl, HashMap<String, File> results) {
        try {
            URL url = new URL(resourceUrl);
            // The cache file name is computed from the URL's path and its query.
            String fileName = StringUtils.fileNameFor(url.getPath(), url.getQuery());
            // Cached files live in a notifications folder under the request's cache directory.
            File file = new File(StringUtils.joinPath((String)request.cacheDir, "notifications"), fileName);
            // A zero-length file counts as missing, so an empty file left behind is downloaded
            // again.
            if (file.exists() && file.length() > 0) {
                HelpshiftLogger.debug("HelpshiftNotificationResourceCacheManager", "File exists in cache, skip network: " + resourceUrl, null);
                results.put(resourceUrl, file);
            } else {
                // Creates the notifications folder, if needed, before writing the download into
                // it.
                file.getParentFile().mkdirs();
                ((Downloader) request.downloader).download(resourceUrl, file, new HashMap<>());
                // The file is recorded only after download returns. Any exception, including a
                // malformed URL, records null for that URL instead, so callers see failures as
                // null values.
                results.put(resourceUrl, file);
            }
        } catch (Exception e) {
            HelpshiftLogger.error("HelpshiftNotificationResourceCacheManager", "Error downloading notification resource", e);
            results.put(resourceUrl, null);
        }
    }
    private void notifyAdLoadFailed(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
        AppLovinAdServiceImpl.b(service, error, listener);
    }
    private void handleAdViewEvent(MaxAdViewImpl adView, com.applovin.impl.mediation.ads.a.a_2 event, com.applovin.impl.i state) {
        MaxAdViewImpl.l(adView, event, state);
    }
    private void handleMessageIntent(FirebaseMessagingService service, Intent intent, TaskCompletionSource<Void> completion) {
        try {
            service.b(intent);
        } finally {
            completion.setResult(null);
        }
    }
    private void evaluateApsScript(ApsAdViewImpl adView, String script, ValueCallback callback) {
        ApsAdViewImpl.e(adView, script, callback);
    }
    private void callWebchatApi(ChatFragment fragment, String command, ValueCallback callback) {
        // With no WebView the command is only logged, and the callback is never invoked.
        if (fragment.webView == null) {
            HelpshiftLogger.debug("HSChatFragment", "error callWebchatApi, webview is null", null);
        } else {
            HelpshiftLogger.debug("HSChatFragment", "Executing command: " + command, null);
            fragment.webView.evaluateJavascript(command, callback);
        }
    }
    private void initPubnativeViewability(BaseViewabilityManager manager, Application application, String partner) {
        BaseViewabilityManager.a(manager, application, partner);
    }
    private void initSmaatoViewability(com.smaato.sdk.ng.viewability.baseom.BaseViewabilityManager manager, Application application, String partner) {
        com.smaato.sdk.ng.viewability.baseom.BaseViewabilityManager.a(manager, application, partner);
    }
    private void renderImage(com.applovin.impl.sdk.l sdk, Bitmap bitmap, ImageView imageView) {
        ImageViewUtils.e(sdk, bitmap, imageView);
    }
}
