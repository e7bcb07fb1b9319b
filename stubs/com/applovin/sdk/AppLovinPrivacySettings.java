// Stand-in for the AppLovin SDK's AppLovinPrivacySettings (not served here): keeps what is set (null until set).
package com.applovin.sdk;

import android.util.Log;

public final class AppLovinPrivacySettings {
    public static volatile Boolean hasUserConsent;
    public static volatile Boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent) {
        hasUserConsent = consent;
        Log.i("AppLovinPrivacySettings", "hasUserConsent=" + consent);
    }

    public static void setDoNotSell(boolean value) {
        doNotSell = value;
        Log.i("AppLovinPrivacySettings", "doNotSell=" + value);
    }
}
