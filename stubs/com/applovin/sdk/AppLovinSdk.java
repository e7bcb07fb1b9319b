// Stand-in for the AppLovin SDK's AppLovinSdk (not served here): initialization only. It keeps the application
// context (the ad views use it) and tells the listener, on the main looper, that the SDK is initialized.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    public final Context context;
    private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration();

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext());
        }
        return instance;
    }

    /** The initialized SDK's context, for ad views built without one. */
    public static synchronized Context appContext() {
        if (instance == null) {
            throw new IllegalStateException("AppLovinSdk.getInstance(context) has not been called");
        }
        return instance.context;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onSdkInitialized(configuration);
                }
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
