// Stand-in for net.pubnative.lite.sdk.HyBid (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk;

public class HyBid {
    public static class InitialisationListener {
    }
    public static void a(Object arg0, Object arg1, Object arg2) {
    }
}
