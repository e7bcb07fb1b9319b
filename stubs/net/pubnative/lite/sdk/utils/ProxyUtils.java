// Stand-in for net.pubnative.lite.sdk.utils.ProxyUtils (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk.utils;

public class ProxyUtils {
    public static class ProxyMethodHandler {
    }
    public static Object a(Object arg0, Object arg1, Object arg2, Object arg3, Object[] arg4) {
        return null;
    }
}
