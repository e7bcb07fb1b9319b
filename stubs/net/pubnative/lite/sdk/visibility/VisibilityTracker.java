// Stand-in for net.pubnative.lite.sdk.visibility.VisibilityTracker (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk.visibility;

public class VisibilityTracker {
    public static boolean a(net.pubnative.lite.sdk.visibility.VisibilityTracker arg0) {
        return false;
    }
}
