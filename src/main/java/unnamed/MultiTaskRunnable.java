/*
 * Deferred task that stores the arguments for one of three calls and runs that call on whatever
 * thread executes it. Each constructor fixes kind, and the meaning of the shared fields depends on
 * kind. Kinds 0 and 2 pass the fields straight to a static method of the session manager or the
 * event logger. Kind 1 performs a whole install sequence in place on the sdk object: it sets up
 * logging, notification settings, request parameters, cache eviction, the anonymous user id and
 * lifecycle tracking. It reads and writes several preference stores that the sdk object shares.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebView;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.iab.omid.library.amazon5.adsession.CreativeType;
import com.iab.omid.library.amazon5.adsession.Owner;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.tiktok.appevents.TTAppEvent;
import com.tiktok.appevents.TTAppEventLogger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    // selects which deferred call run() performs
    public final int kind;
    /**
     * Target object of the call: the session manager for kind 0, the sdk object for kind 1, the
     * event logger for kind 2.
     */
    public final Object primary;
    public final Serializable secondary;
    public final Object extra;
    public final Object context;
    public final boolean enableFlag;
    public final Object view;
    public final String label;

    /**
     * Kind 1 constructor. secondary is the domain string, which must contain a dot. extra holds
     * install options, view holds the raw config that is only logged, and label becomes the
     * store's value.
     */
    public MultiTaskRunnable(HelpshiftSdk primary, String label, String secondary, HashMap extra, boolean enableFlag, RENRIRIO_Android_Application context, HashMap view) {
        this.kind = 1;
        this.primary = primary;
        this.label = label;
        this.secondary = secondary;
        this.extra = extra;
        this.enableFlag = enableFlag;
        this.context = context;
        this.view = view;
    }

    public MultiTaskRunnable(DtbOmSdkSessionManager primary, com.iab.omid.library.amazon5.adsession.CreativeType secondary, com.iab.omid.library.amazon5.adsession.Owner extra, com.iab.omid.library.amazon5.adsession.Owner context, boolean enableFlag, android.webkit.WebView view, String label) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.context = context;
        this.enableFlag = enableFlag;
        this.view = view;
        this.label = label;
    }

    public MultiTaskRunnable(TTAppEventLogger primary, TTAppEvent secondary, TTAppEvent.TTAppEventType context, String label, JSONObject extra, String view, boolean enableFlag) {
        this.kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.enableFlag = enableFlag;
        this.extra = extra;
        this.context = context;
        this.label = label;
        this.view = view;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object view = this.view;
        Object context = this.context;
        Object extra = this.extra;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                // Every field goes to the session manager's static method in its constructor
                // order.
                DtbOmSdkSessionManager.d((DtbOmSdkSessionManager) primary, (CreativeType) secondary, (Owner) extra, (Owner) context, this.enableFlag, (WebView) view, this.label);
                return;
            case 1:
                HelpshiftSdk sdk = (HelpshiftSdk) primary;
                String domain = (String) secondary;
                HashMap config = (HashMap) extra;
                RENRIRIO_Android_Application application = (RENRIRIO_Android_Application) context;
                HashMap installConfig = (HashMap) view;
                ComponentContainer container = sdk.components;
                UserProperties configStore = sdk.configStore;
                PreferenceStore ps = (PreferenceStore) configStore.target;

                // A limit of 2 splits only at the first dot, so "acme.example.com" gives "acme" as
                // the domain and "example.com" as the host. A domain with no dot gives one
                // element, and arr[1] then throws.
                String[] arr = domain.split("\\.", 2);
                UserProperties up = (UserProperties) container.store;
                up.putString("domain", arr[0].trim());
                up.putString("host", arr[1].trim());
                up.value = this.label;
                boolean enableLogging = false;
                // Logging is on only if the option is an actual Boolean true. Any other type or a
                // missing key leaves it false.
                Object ob = config.get("enableLogging");
                if (ob instanceof Boolean) {
                    enableLogging = (Boolean) ob;
                }

                // logging can also be switched on for a limited time from webchat
                boolean webchatLogging;
                // The stored webchat setting is checked only when the option did not already
                // enable logging. Bad JSON, an empty value or any exception counts as disabled.
                if (!enableLogging) {
                    try {
                        String json = ps.getString("enableLoggingViaWebchat");
                        if (!StringUtils.isEmpty(json) && HelpshiftLogger.isValidJson(json)) {
                            JSONObject ob2 = new JSONObject(json);
                            boolean flag = ob2.optBoolean("enable", false);
                            long timeActivated = ob2.optLong("startTime", 0L);
                            long timeToLive = ob2.optLong("ttl", 0L);
                            webchatLogging = flag;
                            // An expired entry is removed and treated as off. For example,
                            // startTime 1000, ttl 500 and now 1600 give 600, which is at least
                            // 500, so the entry is expired. The default ttl of 0 expires as soon
                            // as the current time reaches startTime.
                            if (System.currentTimeMillis() - timeActivated >= timeToLive) {
                                ps.remove("enableLoggingViaWebchat");
                                webchatLogging = false;
                            }
                        } else {
                            webchatLogging = false;
                        }
                    } catch (Exception ex) {
                        HelpshiftLogger.error("hsPerStore", "Error evaluating enableLogging json from webchat", ex);
                        webchatLogging = false;
                    }
                } else {
                    webchatLogging = false;
                }

                boolean loggingEnabled = enableLogging || webchatLogging;
                sdk.loggingEnabled = loggingEnabled;
                DataWriter logConfig = new DataWriter(0);
                logConfig.enabled = loggingEnabled;
                boolean enableFlag = this.enableFlag;
                // The debug file logger, the crash handler and the debug notification are set up
                // only when this task's flag and effective logging are both on.
                if (enableFlag && loggingEnabled) {
                    ArrayList debugLogs = DebugFileLogger.records;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                    String time = dateFormat.format(new Date(System.currentTimeMillis()));
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    // The file logger writes under the app's files directory. It is given a
                    // timestamp formatted with the US locale, the main thread's id and its own
                    // single-thread executor.
                    logConfig.fileLogger = new DebugFileLogger(application.getFilesDir(), time, Looper.getMainLooper().getThread().getId(), executor, enableFlag);
                    Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
                    // The new default handler is built around the previous one, so the previous
                    // handler stays reachable.
                    Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(ueh, 0));
                    NotificationHelper notifNotifier = sdk.notificationHelper;
                    Log.d("notifMngr", "Posting debug notification");
                    notifNotifier.executor.post(new NotificationTask(notifNotifier, 1));
                }

                HelpshiftLogger.config = logConfig;
                String configText = String.valueOf(installConfig);
                HelpshiftLogger.debug("Helpshift", "Install called: Domain : " + domain + ", Config: " + configText + " SDK X Version: 10.5.1", (Throwable) null);
                UserProperties deviceInfo = sdk.deviceInfo;
                NotificationHelper notifNotifier = sdk.notificationHelper;
                Context appContext = (RENRIRIO_Android_Application) deviceInfo.target;
                Context resContext = (RENRIRIO_Android_Application) deviceInfo.target;
                String packageName = appContext.getPackageName();
                // The channel id is saved only when it is a String. Otherwise any stored value is
                // left as it was.
                Object notifObj = config.get("notificationChannelId");
                String str;
                if (notifObj instanceof String) {
                    str = (String) notifObj;
                    notifNotifier.settings.putString("notificationChannelId", str);
                }

                notifObj = config.get("notificationSoundId");
                int comp;
                // An Integer is saved directly as a resource id. A String is looked up by name
                // among raw resources of the app package, and Android returns 0 when no resource
                // has that name, so 0 is saved.
                if (notifObj instanceof Integer) {
                    comp = (Integer) notifObj;
                    notifNotifier.settings.putInt("notificationSoundId", comp);
                } else if (notifObj instanceof String) {
                    str = (String) notifObj;
                    comp = resContext.getResources().getIdentifier(str, "raw", packageName);
                    notifNotifier.settings.putInt("notificationSoundId", comp);
                }

                // Both icons follow the sound rule but look up names among drawables.
                notifObj = config.get("notificationIcon");
                if (notifObj instanceof Integer) {
                    comp = (Integer) notifObj;
                    notifNotifier.settings.putInt("notificationIcon", comp);
                } else if (notifObj instanceof String) {
                    str = (String) notifObj;
                    comp = resContext.getResources().getIdentifier(str, "drawable", packageName);
                    notifNotifier.settings.putInt("notificationIcon", comp);
                }

                notifObj = config.get("notificationLargeIcon");
                if (notifObj instanceof Integer) {
                    comp = (Integer) notifObj;
                    notifNotifier.settings.putInt("notificationLargeIcon", comp);
                } else if (notifObj instanceof String) {
                    str = (String) notifObj;
                    comp = resContext.getResources().getIdentifier(str, "drawable", packageName);
                    notifNotifier.settings.putInt("notificationLargeIcon", comp);
                }

                EventBus requestParams = sdk.requestParams;
                HashMap allParams = (HashMap) requestParams.allParams;
                HashMap sdkParams = (HashMap) requestParams.sdkParams;
                UserProperties paramsDeviceInfo = (UserProperties) requestParams.deviceInfo;

                // The sdk parameters are the version, device model, app version and OS release,
                // plus sdk type, plugin and runtime versions. Empty strings are treated as absent.
                // A missing or empty sdkType falls back to "androidx".
                sdkParams.put("v", "10.5.1");
                sdkParams.put("dm", Build.MODEL);
                sdkParams.put("av", paramsDeviceInfo.getAppVersion());
                sdkParams.put("os", Build.VERSION.RELEASE);
                Object sdkType = config.get("sdkType");
                if (sdkType instanceof String && StringUtils.isNotEmpty(str = (String) sdkType)) {
                    sdkParams.put("s", str);
                } else {
                    sdkParams.put("s", "androidx");
                }

                notifObj = config.get("pluginVersion");
                if (notifObj instanceof String && StringUtils.isNotEmpty(str = (String) notifObj)) {
                    sdkParams.put("pv", str);
                }

                notifObj = config.get("runtimeVersion");
                if (notifObj instanceof String && StringUtils.isNotEmpty(str = (String) notifObj)) {
                    sdkParams.put("rv", str);
                }

                // The full parameter set copies the sdk parameters and then adds the kernel
                // version joined to the build fingerprint with a colon.
                allParams.putAll(sdkParams);
                allParams.put("rs", System.getProperty("os.version") + ":" + Build.FINGERPRINT);
                TelephonyManager telephony = (TelephonyManager) ((RENRIRIO_Android_Application) paramsDeviceInfo.target).getSystemService("phone");
                String countryIso;
                // Without a telephony service, or with an empty SIM country, no "cc" entry is
                // added.
                if (telephony == null) {
                    countryIso = "";
                } else {
                    countryIso = telephony.getSimCountryIso();
                }

                if (StringUtils.isNotEmpty(countryIso)) {
                    allParams.put("cc", countryIso);
                }

                boolean inAppEnabled;
                // In-app notifications default to enabled unless the option is a Boolean.
                notifObj = config.get("enableInAppNotification");
                if (notifObj instanceof Boolean) {
                    inAppEnabled = (Boolean) notifObj;
                } else {
                    inAppEnabled = true;
                }

                SharedPreferences.Editor editor = ps.prefs.edit();
                editor.putBoolean("enable_inapp_notificaiton", inAppEnabled);
                // If the first commit reports failure, it is called once more.
                if (!editor.commit()) {
                    editor.commit();
                }

                int orientation;
                // A non-Integer or missing orientation is stored as -1.
                notifObj = config.get("screenOrientation");
                if (notifObj instanceof Integer) {
                    orientation = (Integer) notifObj;
                } else {
                    orientation = -1;
                }

                configStore.putInt("screenOrientation", orientation);
                UserProperties helpCenterCache = sdk.helpCenterCache;
                // The help-center cache object is created lazily on first install and kept on the
                // sdk object for later runs.
                if (helpCenterCache == null) {
                    helpCenterCache = new UserProperties(17, configStore, sdk.appContext.getCacheDir().getAbsolutePath());
                    sdk.helpCenterCache = helpCenterCache;
                }

                UserProperties cacheStore = (UserProperties) helpCenterCache.target;
                long now = System.currentTimeMillis();
                long lastEviction = ((PreferenceStore) cacheStore.target).prefs.getLong("last_helpcenter_cache_eviction_time", 0L);
                // The first run only records the current time. Later runs act when at least
                // 604800000 ms (7 days) have passed: they record the new time and delete
                // help-center files older than 2592000000 ms (30 days). For example, a last
                // eviction 8 days ago triggers deletion, and one 6 days ago does nothing.
                if (lastEviction == 0L) {
                    SharedPreferences.Editor evictionEditor = ((PreferenceStore) cacheStore.target).prefs.edit();
                    evictionEditor.putLong("last_helpcenter_cache_eviction_time", now);
                    if (!evictionEditor.commit()) {
                        evictionEditor.commit();
                    }
                } else if (now - lastEviction >= 604800000L) {
                    SharedPreferences.Editor evictionEditor = ((PreferenceStore) cacheStore.target).prefs.edit();
                    evictionEditor.putLong("last_helpcenter_cache_eviction_time", now);
                    if (!evictionEditor.commit()) {
                        evictionEditor.commit();
                    }

                    CacheCleaner.deleteOlderThan(2592000000L, (String) helpCenterCache.value, "helpcenter");
                }

                // Unlike the help-center cache, notification files older than 7 days are pruned on
                // every install.
                CacheCleaner.deleteOlderThan(604800000L, (String) sdk.getFileStore().directory, "notifications");
                AnonUserManager userManager = sdk.coreServices.userManager;
                if (StringUtils.isNullOrEmpty(userManager.getAnonUserId())) {
                    HelpshiftLogger.debug("UsrMngr", "Existing anon user details not found. Generating new anon user ID", (Throwable) null);
                    JSONObject anonUser = new JSONObject();
                    try {
                        // The id has the form "hsft_anon_" plus the current millis, a dash and the
                        // first 15 hex characters of a random UUID with its dashes removed. A
                        // failure while saving is only logged.
                        String suffix = UUID.randomUUID().toString().replace("-", "").substring(0, 15);
                        anonUser.put("userId", "hsft_anon_" + System.currentTimeMillis() + "-" + suffix);
                        ((UserProperties) userManager.store).putString("anon_user_id_map", anonUser.toString());
                    } catch (Exception ex) {
                        HelpshiftLogger.debug("UsrMngr", "Error in saving the anonymous local user id", (Throwable) null);
                    }
                } else {
                    HelpshiftLogger.debug("UsrMngr", "Existing anon user details found. Not generating new anon user ID", (Throwable) null);
                }

                // The tracker combines notification, session and poll handling with the sdk's
                // lifecycle state. The unregister call removes a matching registration, if there
                // is one, before the tracker is registered.
                LoadRequest lifecycleHandler = new LoadRequest(sdk.notificationHelper, sdk.sessionController, sdk.pollController);
                AppLifecycleTracker tracker = new AppLifecycleTracker(lifecycleHandler, sdk.lifecycleState);
                application.unregisterActivityLifecycleCallbacks(tracker);
                application.registerActivityLifecycleCallbacks(tracker);
                String storedVersion = ps.getString("sdkVersion");
                // The stored version is rewritten only when it is empty or differs from the
                // current one.
                if (StringUtils.isEmpty(storedVersion) || !storedVersion.equals("10.5.1")) {
                    configStore.putString("sdkVersion", "10.5.1");
                }

                return;
            default:
                // Every kind other than 0 and 1 reaches the event logger's static method, so kind
                // 2 runs here.
                TTAppEventLogger.h((TTAppEventLogger) primary, (TTAppEvent) secondary, (TTAppEvent.TTAppEventType) context, this.label, (JSONObject) extra, (String) view, this.enableFlag);
                return;
        }
    }
}
