/*
 * Sets up app-wide services when the process starts, then serves remote settings and logging to
 * the rest of the app. startup restores the saved advertising id and starts its lookup. It then
 * initialises Firebase Analytics and Remote Config, installs Helpshift, creates the default
 * Datadog core with a Logs feature, and finally publishes a LoadRequest in the static logger
 * field. applyRemoteConfig turns per-key JSON strings into parsed objects and ad-point configs
 * under lock, and the getters read those maps under the same lock. The static log helpers always
 * write to logcat, and write to Datadog only once logger is set, so calls made earlier in startup
 * reach logcat alone.
 */
package com.renririo.chinese.solitaire;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.helpshift.HelpshiftInstallException;
import com.helpshift.UnsupportedOSVersionException;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdPointConfig;
import unnamed.ClampUtils;
import unnamed.ClockHolder;
import unnamed.ComponentRegistration;
import unnamed.CoreConfig;
import unnamed.CoreMessages;
import unnamed.DatadogSdk;
import unnamed.DispatchRunnable;
import unnamed.EmptyMapHolder;
import unnamed.ErrorMessage;
import unnamed.EventLogBuffer;
import unnamed.EventTracker2;
import unnamed.ExecutorContext;
import unnamed.FetchSettings;
import unnamed.FirebaseApp;
import unnamed.HelpshiftInstaller;
import unnamed.ImmediateExecutor;
import unnamed.InstanceIdHasher;
import unnamed.InternalLoggers;
import unnamed.LoadRequest;
import unnamed.LogEventHandler;
import unnamed.LogGenerator;
import unnamed.LoggerMessages;
import unnamed.LogsModule;
import unnamed.LogsSettings;
import unnamed.MultiCallbackHandler;
import unnamed.NoOpHandler;
import unnamed.RegistrationState;
import unnamed.RemoteConfigClient;
import unnamed.RemoteConfigContainer;
import unnamed.RemoteConfigProvider;
import unnamed.RemoteConfigValue;
import unnamed.ReportCategory;
import unnamed.SdkConfiguration;
import unnamed.SdkCoreApi;
import unnamed.SdkCoreInstance;
import unnamed.SdkFeatureScope;
import unnamed.SdkFeatureWrapper;

public class RENRIRIO_Android_Application extends Application {

    /**
     * Written by setAdvertisingId and read in startup. It is volatile so a value set on another
     * thread is seen at once. The default string here is also the fallback in setAdvertisingId and
     * startup.
     */
    public volatile String advertisingId = "00000000-0000-0000-0000-000000000000";
    public volatile boolean adTrackingAllowed = false;

    public boolean enabled = false;

    /**
     * Set in startup. The broadcast receiver and push service read it to get the application
     * context.
     */
    public static RENRIRIO_Android_Application instance;
    /**
     * Stays null until the last line of startup. Every helper checks it, so logging before then
     * goes only to logcat.
     */
    public static LoadRequest logger;

    /**
     * Guards remoteDefaults, remoteConfigs, adsPointConfigs, remoteConfigObject and
     * remoteConfigJson. applyRemoteConfig builds new maps and swaps them in while holding it.
     */
    public final Object      lock = new Object();
    /**
     * Compact JSON text mapping each accepted key to its split_id. It starts as an empty object.
     */
    public String               remoteConfigJson;
    public JSONObject           remoteConfigObject;
    /**
     * Maps each key to its default JSON string, loaded from resources in startup. Its key set
     * decides which keys applyRemoteConfig looks at.
     */
    public HashMap              remoteDefaults;
    /**
     * Maps a controller name (the key minus the ads_point_config_ prefix) to its AdPointConfig.
     */
    public HashMap              adsPointConfigs;
    /**
     * Maps each key to the parsed JSONObject of every config that passed the checks in
     * applyRemoteConfig.
     */
    public HashMap              remoteConfigs;

    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Gives every map and JSON field an empty value, so the getters return their defaults before
     * remote config is applied.
     */
    public RENRIRIO_Android_Application() {
        super();

        remoteConfigJson    = "{}";
        remoteConfigObject  = new JSONObject();
        remoteDefaults      = new HashMap<String, String>();
        adsPointConfigs     = new HashMap<String, AdPointConfig>();
        remoteConfigs       = new HashMap<>();
    }

    /////////////////////////////////////////////////////////////////////////////////////////

    public static void trackAdjustEvent(String event) {

        // A null token is ignored; otherwise each call sends a new AdjustEvent.
        if (null != event) {

            AdjustEvent adjustEvent = new AdjustEvent(event);
            Adjust.trackEvent(adjustEvent);
        }
    }

    /**
     * Sets the Datadog user info to the id as text, with a single cik attribute. This happens only
     * once logger is set; before that the call does nothing.
     */
    public static void sendCikEvent(int id, String cik) {

        if (null != logger) {

            String  event = String.valueOf(id);
            Map<String, String> context = Map.of("cik", cik);

            DatadogSdk.getInstance(null).setUserInfo(event, context);
        }
    }

    /**
     * Passes 6, the same value as Android's Log.ERROR, while logWarning passes 5, the same as
     * Log.WARN.
     */
    public static void logError(String msg) {

        Log.e("GS60", msg);
        if (null != logger) {

            LoadRequest.log(logger, 6, msg, EmptyMapHolder.INSTANCE);
        }
    }

    public static void logWarning(String msg) {

        Log.w("GS60", msg);
        if (null != logger) {

            LoadRequest.log(logger, 5, msg, EmptyMapHolder.INSTANCE);
        }
    }

    /**
     * Folds the place, line, message, both context strings and the full stack trace into one
     * string, then sends it through logError.
     */
    public static void logException(Exception ex, String place, int line, String ctx1, String ctx2) {

        String message;

        StringWriter w = new StringWriter();
        ex.printStackTrace(new PrintWriter(w));
        message = "--- Exception, file: " + place +
            ", line: " + line +
            " error: " + ex.getMessage() +
            " ctx1: " + ctx1 + " ctx2: " + ctx2 + " stack: " + w;

        logError(message);
    }

    /////////////////////////////////////////////////////////////////////////////////////////

    public final void setAdvertisingId(String id, boolean consent) {

        // A null id falls back to the default string. Consent counts only when the id differs from
        // that default, so a default id always leaves adTrackingAllowed false.
        advertisingId = (null != id) ? id : "00000000-0000-0000-0000-000000000000";
        adTrackingAllowed = consent && !"00000000-0000-0000-0000-000000000000".equals(advertisingId);

        // AppLovin receives consent and do-not-sell as exact opposites of the resulting flag.
        AppLovinPrivacySettings.setHasUserConsent(adTrackingAllowed);
        AppLovinPrivacySettings.setDoNotSell(!adTrackingAllowed);

        // startup reads back the same prefs file and keys, so the next run begins with the values
        // saved here.
        SharedPreferences sharedPref = getSharedPreferences(
            "com.renririo.chinese.solitaireApplicationPrefs", Context.MODE_PRIVATE);

        sharedPref.edit().putString("GAID", advertisingId)
            .putBoolean("AdTrackingAllowed", adTrackingAllowed)
            .apply();
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // remote configs

    public final AdPointConfig getAdsPointConfig(String controller) {

        // Returns null for an unknown controller. The read takes the lock because
        // applyRemoteConfig replaces this map.
        synchronized (lock) {

            return (AdPointConfig) adsPointConfigs.get(controller);
        }
    }

    /**
     * Returns 0 when the key has no parsed config, and also when that config has no array under
     * name. For example, a config {"list":[1,2]} under key gives 2 for name "list" and 0 for
     * "other".
     */
    public final int getRemoteArrayLength(String key, String name) {

        synchronized (lock) {

            if (remoteConfigs.containsKey(key)) {

                JSONArray array = ((JSONObject) remoteConfigs.get(key)).optJSONArray(name);
                if (null == array) {

                    return 0;
                }
                else {

                    return array.length();
                }
            }
            else {

                return 0;
            }
        }
    }

    /**
     * Uses the same lookup as getRemoteArrayLength. A missing array or an index past its end gives
     * an empty string, and optString turns non-string elements into text.
     */
    public final String getRemoteArrayString(int index, String key, String name) {

        synchronized (lock) {

            if (remoteConfigs.containsKey(key)) {

                JSONArray array = ((JSONObject) remoteConfigs.get(key)).optJSONArray(name);
                if (null == array) {

                    return "";
                }
                else {

                    return array.optString(index, "");
                }
            }
            else {

                return "";
            }
        }
    }

    /**
     * def is used when the key has no parsed config or optBoolean finds no usable boolean under
     * name.
     */
    public final boolean getRemoteBoolean(String controller, String name, boolean def) {

        synchronized (lock) {

            if (remoteConfigs.containsKey(controller)) {

                return ((JSONObject) remoteConfigs.get(controller))
                    .optBoolean(name, def);
            }
            else {

                return def;
            }
        }
    }

    /**
     * Returns null, not an empty string, when the key is unknown or the field is absent, so
     * callers must check for null.
     */
    public final String getRemoteString(String controller, String name) {

        synchronized (lock) {

            if (remoteConfigs.containsKey(controller)) {

                return ((JSONObject) remoteConfigs.get(controller))
                    .optString(name, null);
            }
            else {

                return null;
            }
        }
    }

    /**
     * Rebuilds every derived field from the client's current values, all while holding the lock.
     * Only keys present in remoteDefaults are considered, so a fetched key with no bundled default
     * is ignored.
     */
    public final void applyRemoteConfig(RemoteConfigClient rc) {

        synchronized (lock) {

            Map<String, RemoteConfigValue> values = rc.getAll();

            JSONObject remoteConfigObject = new JSONObject();
            HashMap<String, JSONObject> remoteConfigs = new HashMap<>();

            Iterator iterator = remoteDefaults.keySet().iterator();
            while (iterator.hasNext()) {

                String key = (String) iterator.next();
                JSONObject remoteConfig;

                String jsonData;
                RemoteConfigValue value = values.get(key);
                // A key the client returned nothing for uses its bundled default string; a value
                // with source 0 becomes an empty string instead of its stringValue.
                if (null == value) {

                    jsonData = (String) remoteDefaults.get(key);
                }
                else {

                    int source = value.source;
                    if (source == 0) {

                        jsonData = "";
                    } else {

                        jsonData = value.stringValue;
                    }
                }

                // Text that does not parse is logged and the key is dropped. The key is then left
                // out of remoteConfigs, so the getters return their defaults for it.
                try {

                    remoteConfig = new JSONObject(jsonData);
                }
                catch (JSONException ex) {

                    String msg = "[RC] invalid parse json config: " + key +
                        " value: " + value + " exception: " + ex.getMessage();

                    Log.e("GS60", msg);
                    if (null != logger) {

                        LoadRequest.log(logger, 6, msg, EmptyMapHolder.INSTANCE);
                    }

                    continue;
                }

                // Each accepted config needs an integer split_id. For example,
                // {"split_id":3,"x":1} is kept and records key→3, while {"split_id":"3"},
                // {"split_id":3.5} or a config without split_id is logged and dropped.
                if (! remoteConfig.has("split_id")) {

                    String msg = "[RC] invalid parse json config: " +
                        key + " split_id is not found";

                    Log.e("GS60", msg);
                    if (null != logger) {

                        LoadRequest.log(logger, 6, msg, EmptyMapHolder.INSTANCE);
                    }

                    continue;
                }

                Object splitId = remoteConfig.opt("split_id");
                if (! (splitId instanceof Integer)) {

                    String msg = "[RC] invalid parse json config: " +
                        key + " split_id is not an integer";

                    Log.e("GS60", msg);
                    if (null != logger) {

                        LoadRequest.log(logger, 6, msg, EmptyMapHolder.INSTANCE);
                    }

                    continue;
                }

                // A failed put is only logged. The config is still stored below, so a key can be
                // in remoteConfigs without appearing in remoteConfigObject.
                try {

                    remoteConfigObject.put(key, splitId);
                }
                catch (JSONException ex) {

                    String msg = "[RC] key: " + key + " split_id: " + splitId +
                        " exception: " + ex.getMessage();

                    Log.e("GS60", msg);
                    if (null != logger) {

                        LoadRequest.log(logger, 6, msg, EmptyMapHolder.INSTANCE);
                    }
                }

                remoteConfigs.put(key, remoteConfig);
            }

            // The object form is what startup attaches to the Datadog logger; the text form is
            // used for the log line.
            this.remoteConfigObject = remoteConfigObject;
            this.remoteConfigJson = remoteConfigObject.toString();

            Log.i("GS60", "[RC] config split Ids: " + remoteConfigJson);
            this.remoteConfigs = remoteConfigs;

            // Ad-point configs are rebuilt from scratch. Each controller's previous AdPointConfig
            // only supplies its sequenceIndex, which is passed to load.
            HashMap adsPointConfigs = new HashMap<String, AdPointConfig>();

            Iterator iter = this.remoteConfigs.keySet().iterator();
            while (iter.hasNext()) {

                String     key = (String) iter.next();
                JSONObject remoteConfig = (JSONObject) this.remoteConfigs.get(key);

                String prefix = "ads_point_config_";
                if (key.startsWith(prefix)) {

                    // For example, the key ads_point_config_menu gives the controller "menu".
                    String controller = key.substring(prefix.length());
                    int    sequenceIndex = 0;
                    if (this.adsPointConfigs.containsKey(controller)) {

                        sequenceIndex = ((AdPointConfig) this.adsPointConfigs.get(controller))
                            .sequenceIndex;
                    }

                    AdPointConfig adsConfig = new AdPointConfig();
                    // The sequence array is allocated with 65 slots before load is called.
                    adsConfig.adTypeSequence = new int[65];
                    adsConfig.load(key, remoteConfig, sequenceIndex);
                    adsPointConfigs.put(controller, adsConfig);
                }
            }

            this.adsPointConfigs = adsPointConfigs;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void onCreate() {

        // The SafeDK hook runs before startup. startup calls super.onCreate itself through
        // callSuperOnCreate.
        Logger.d("SafeDK|SafeDK: App> Lcom/renririo/chinese/solitaire/RENRIRIO_Android_Application;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);

        startup(this);
    }

    /**
     * Lets the static startup method reach Application.onCreate, which a static method cannot call
     * through super.
     */
    private void callSuperOnCreate() {

        super.onCreate();
    }

    /**
     * Order matters here. instance is set first, and the saved advertising id is restored before
     * the background lookup starts. Remote config is applied before the Datadog logger copies its
     * split ids. The static logger is published last, so logError calls made during startup go
     * only to logcat.
     */
    public static void startup(RENRIRIO_Android_Application app) {

        app.callSuperOnCreate();

        Log.i("GS60", "RENRIRIO_Android_Application::onCreate");
        RENRIRIO_Android_Application.instance = app;

        Context context = app.getApplicationContext();
        SharedPreferences sharedPref = app.getSharedPreferences(
            "com.renririo.chinese.solitaireApplicationPrefs", Context.MODE_PRIVATE);

        // The values come from the prefs that setAdvertisingId writes, so the previous run's id
        // and consent apply from the start.
        app.advertisingId = sharedPref.getString("GAID", "00000000-0000-0000-0000-000000000000");
        app.adTrackingAllowed = sharedPref.getBoolean("AdTrackingAllowed", false);

        // The advertising id is looked up on an executor of its own (the Play services call
        // blocks), which the lookup shuts down when done.
        ExecutorService advertisingIdExecutor = Executors.newSingleThreadExecutor();
        advertisingIdExecutor.execute(new DispatchRunnable(16, app, advertisingIdExecutor));

        FirebaseApp.initializeApp(context);

        app.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        app.firebaseAnalytics.a.zzk(null, "is_development", "false", false);

        // firebase remote config
        RemoteConfigClient rc = ((RemoteConfigProvider) FirebaseApp.getInstance()
            .get(RemoteConfigProvider.class)).getDefaultConfig();

        // settings with a zero minimum fetch interval, applied on the remote config executor
        FetchSettings settingsBuilder = new FetchSettings(0);
        settingsBuilder.minimumFetchIntervalSeconds = 0L;
        FetchSettings settings = new FetchSettings(0);
        settings.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds;
        Tasks.call(rc.executor, rc.setConfigSettings(settings));

        // Defaults are loaded twice. This copy, from the app context, decides which keys
        // applyRemoteConfig reads. The copy below, from rc.context, is stored through
        // rc.defaultsCache.
        HashMap remoteDefaults = ClampUtils.loadDefaults(context);

        synchronized (app.lock) {

            app.remoteDefaults = remoteDefaults;
        }

        HashMap defaults = ClampUtils.loadDefaults(rc.context);
        Task task;
        try {

            EventLogBuffer containerBuilder = RemoteConfigContainer.newBuilder();
            // If the defaults map cannot become JSON, the error is logged and an already finished
            // task takes its place, so startup continues either way.
            containerBuilder.logger = new JSONObject(defaults);
            RemoteConfigContainer container = containerBuilder.buildEvent();
            task = rc.defaultsCache.put(container)
                .onSuccessTask(ImmediateExecutor.INSTANCE, new ComponentRegistration(9));
        }
        catch (JSONException ex) {

            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
            task = Tasks.forResult(null);
        }
        task.addOnCompleteListener(new MultiCallbackHandler(20));

        // Applies whatever the client holds right now; this call does not wait for the defaults
        // task or for any fetch.
        app.applyRemoteConfig(rc);

        // helpshift
        Map<String, Object> options = new HashMap<>();
        options.put("notificationChannelId", "NotificationChannel_com.renririo.chinese.solitaire");
        options.put("enableInAppNotification", true);

        // These two Helpshift exceptions are only logged, so they do not stop the rest of startup.
        try {

            HelpshiftInstaller.install(app, options);
        }
        catch (UnsupportedOSVersionException e) {

            String msg = "[Helpshift] Android OS versions prior to Lollipop (< SDK 21) are not supported.";
            logError(msg);
        }
        catch (HelpshiftInstallException hie) {

            String msg = "[Helpshift] Install exception: " + hie.toString();
            logError(msg);
        }

        // datadog
        String token = "<DATADOG_CLIENT_TOKEN>";
        String applicationId = "";

        CoreConfig coreConfig = SdkConfiguration.DEFAULT_CORE_CONFIG;
        EventTracker2 internalLogger = InternalLoggers.UNBOUND;

        SdkConfiguration configuration = new SdkConfiguration(coreConfig, token, "prod",
            applicationId, null, false, EmptyMapHolder.INSTANCE, null);

        // The registry stays locked while the default core is checked and registered. If one
        // already exists, ALREADY_INITIALIZED is logged and this configuration is not used.
        ClockHolder sdk = DatadogSdk.registry;
        synchronized (sdk) {

            if (((LinkedHashMap) sdk.instances)
                .get("_dd.sdk_core.default") != null) {

                internalLogger.logInternal(4, ReportCategory.USER,
                    CoreMessages.ALREADY_INITIALIZED, null, false, null);
            }
            else {

                String processName = "null/" + coreConfig.site.siteName;
                String processInfo = InstanceIdHasher.hash(processName);
                // When the instance name cannot be hashed, INSTANCE_ID_FAILED is logged and no
                // core is created.
                if (processInfo == null) {

                    internalLogger.logInternal(5, ReportCategory.USER,
                        CoreMessages.INSTANCE_ID_FAILED, null, false, null);
                }
                else {

                    SdkCoreInstance coreBuilder = new SdkCoreInstance(context,
                        processInfo, "_dd.sdk_core.default");
                    coreBuilder.initialize(configuration);
                    coreBuilder.getCoreFeature().crashHandler.prepareData();
                    Map instancesRef = (LinkedHashMap) sdk.instances;
                    // If the name is already taken at this point, the new core is not stored and
                    // an ErrorMessage is logged instead.
                    if (instancesRef.containsKey("_dd.sdk_core.default")) {

                        ((ExecutorContext) sdk.internalLogger).logInternal(4,
                            ReportCategory.USER,
                            new ErrorMessage("_dd.sdk_core.default", 22), null, false, null);
                    }
                    else {

                        instancesRef.put("_dd.sdk_core.default", coreBuilder);
                    }
                }
            }
        }

        // Starts the user info at id "0" with cik "0"; sendCikEvent replaces both later.
        Map<String, String> cikContext = Map.of("cik", "0");
        DatadogSdk.getInstance(null).setUserInfo("0", cikContext);

        LogsSettings custom = new LogsSettings();

        // The Logs feature is registered, then fetched back. If the lookup yields nothing,
        // LOGS_FEATURE_MISSING is logged and the logger gets a NoOpHandler as its writer.
        SdkCoreApi core = (SdkCoreApi) DatadogSdk.getInstance(null);
        core.registerFeature(new LogsModule(core, custom));

        SdkCoreApi logsCore = (SdkCoreApi) DatadogSdk.getInstance(null);
        SdkFeatureScope feature = logsCore.getFeature("logs");
        LogsModule config = null;
        if (feature != null) {

            config = (LogsModule) ((SdkFeatureWrapper) feature).wrappedFeature;
        }

        LogEventHandler writer;
        if (config == null) {

            logsCore.getInternalLogger().logInternal(5, ReportCategory.USER,
                LoggerMessages.LOGS_FEATURE_MISSING, null, false, null);
            writer = new NoOpHandler(10);
        }
        else {

            writer = new RegistrationState("mdx", new LogGenerator("mdxchinese", logsCore.getInternalLogger()),
                logsCore, config.dataWriter, new ClockHolder(100.0F));
        }
        LoadRequest logger = new LoadRequest(writer);

        try {

            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            int    versionCode;

            try {

                // If the app's own package is not found, the build number is 0.
                versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            }
            catch (PackageManager.NameNotFoundException e) {

                versionCode = 0;
            }

            // Build, device, OS and the remote-config split ids are added to the logger as
            // attributes. A JSONException skips the remaining attributes, but the logger is still
            // published.
            JSONObject build = new JSONObject();
            build.put("environment", "Prod");
            build.put("is_release", true);
            build.put("number", versionCode);

            build.put("version", "4.86.0");
            logger.addAttribute("build", build);

            JSONObject device = new JSONObject();
            device.put("model", Build.MODEL);
            logger.addAttribute("device", device);

            JSONObject os = new JSONObject();
            os.put("family", "Android");
            os.put("version", "Android " + Build.VERSION.RELEASE);
            logger.addAttribute("os", os);

            JSONObject remoteConfig;
            synchronized (app.lock) {

                // Read under lock because applyRemoteConfig replaces this field.
                remoteConfig = app.remoteConfigObject;
            }
            logger.addAttribute("remote_config", remoteConfig);
        }
        catch (JSONException ex) {

            String msg = "[Datadog] logger JSONException: " + ex.toString();
            logError(msg);
        }

        // From here on, logError, logWarning and sendCikEvent also reach Datadog.
        RENRIRIO_Android_Application.logger = logger;
    }
}
