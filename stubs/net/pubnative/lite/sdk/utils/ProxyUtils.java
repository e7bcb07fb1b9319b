// Stand-in for net.pubnative.lite.sdk.utils.ProxyUtils (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk.utils;

public class ProxyUtils {
    public static class ProxyMethodHandler {
    }
    public static java.lang.Object a(java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2, java.lang.Object arg3, java.lang.Object[] arg4) {
        return null;
    }
}
