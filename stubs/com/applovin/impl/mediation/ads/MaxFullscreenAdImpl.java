// Stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void o(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl arg0) {
    }
    public static void l(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl arg0) {
    }
    public static java.lang.Object b;
}
