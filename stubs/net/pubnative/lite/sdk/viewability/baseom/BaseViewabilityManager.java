// Stand-in for net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk.viewability.baseom;

public class BaseViewabilityManager {
    public static void a(net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager arg0, Object arg1, String arg2) {
    }
}
