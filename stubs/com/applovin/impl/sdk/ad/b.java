// Stand-in for com.applovin.impl.sdk.ad.b (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.sdk.ad;

public interface b {
    public static java.lang.Object z(com.applovin.impl.sdk.ad.b arg0, java.lang.Object arg1, java.lang.Object arg2) {
        return null;
    }
}
