// Stand-in for net.pubnative.lite.sdk.HyBid (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk;

public class HyBid {
    public static class InitialisationListener {
    }
    public static void a(java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2) {
    }
}
