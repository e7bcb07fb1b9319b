// Stand-in for the Adjust SDK's Adjust (not served here): there is no attribution server here, so what the app
// reports is kept on the device: each call is written to logcat under the tag Adjust, and the global callback
// parameters are kept.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;

public final class Adjust {
    public static final LinkedHashMap<String, String> globalCallbackParameters = new LinkedHashMap<>();
    public static volatile AdjustConfig config;
    public static volatile String pushToken;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i("Adjust", "initSdk appToken=" + adjustConfig.appToken + " environment=" + adjustConfig.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i("Adjust", "trackEvent " + event + (globalCallbackParameters.isEmpty() ? ""
                : " global=" + globalCallbackParameters));
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
        Log.i("Adjust", "setPushToken " + token);
    }

    public static synchronized void addGlobalCallbackParameter(String key, String value) {
        globalCallbackParameters.put(key, value);
        Log.i("Adjust", "addGlobalCallbackParameter " + key + "=" + value);
    }
}
