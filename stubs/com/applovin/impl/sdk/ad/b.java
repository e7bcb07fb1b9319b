// Stand-in for com.applovin.impl.sdk.ad.b (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.sdk.ad;

public interface b {
    public static Object z(com.applovin.impl.sdk.ad.b arg0, Object arg1, Object arg2) {
        return null;
    }
}
