// Stand-in for com.applovin.impl.mediation.ads.MaxAdViewImpl (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void k(com.applovin.impl.mediation.ads.MaxAdViewImpl arg0) {
    }
    public static void o(com.applovin.impl.mediation.ads.MaxAdViewImpl arg0) {
    }
    public static void l(com.applovin.impl.mediation.ads.MaxAdViewImpl arg0, Object arg1, Object arg2) {
    }
}
