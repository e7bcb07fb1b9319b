// Stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void o(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl arg0) {
    }
    public static void l(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl arg0) {
    }

    // Added for DispatchRunnable and TaskRunner2 (the SDK never runs here, so these steps do nothing).
    public static void p(MaxFullscreenAdImpl ad, Long time) {
    }

    /** The ad's listener wrapper. */
    public static class b {
        public static void a(b listener, String adUnitId, com.applovin.mediation.MaxError error) {
        }

        public static void b(b listener, com.applovin.impl.g3 state, com.applovin.mediation.MaxAd ad) {
        }

        public static void d(b listener, com.applovin.mediation.MaxAd ad) {
        }

        public static void e(b listener, com.applovin.impl.g3 state) {
        }
    }
}
