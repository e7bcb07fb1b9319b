// Stand-in for com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory (Meta Audience Network SDK, not served here): only the members the fragments use.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    public static com.facebook.ads.AudienceNetworkAds.InitResult createErrorInitResult(Object arg0) {
        return null;
    }
    public static String createErrorMessage(Object arg0) {
        return null;
    }
}
