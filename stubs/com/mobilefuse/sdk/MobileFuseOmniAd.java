// Stand-in for com.mobilefuse.sdk.MobileFuseOmniAd (MobileFuse SDK, not served here): only the members the fragments use.
package com.mobilefuse.sdk;

public class MobileFuseOmniAd {
    public static java.lang.Object a(com.mobilefuse.sdk.MobileFuseOmniAd arg0, java.lang.String arg1) {
        return null;
    }
}
