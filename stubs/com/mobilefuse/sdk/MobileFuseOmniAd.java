// Stand-in for com.mobilefuse.sdk.MobileFuseOmniAd (MobileFuse SDK, not served here): only the members the fragments use.
package com.mobilefuse.sdk;

public class MobileFuseOmniAd {
    public static Object a(com.mobilefuse.sdk.MobileFuseOmniAd arg0, String arg1) {
        return null;
    }

    // Added for DispatchRunnable and EventDispatcher (the SDK never runs here, so these steps do nothing).
    public enum AdState {
        LOADED
    }

    public static void e(MobileFuseOmniAd ad, AdState state) {
    }

    public static void i(MobileFuseOmniAd ad, String value) {
    }
}
