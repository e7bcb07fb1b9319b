// Stand-in for com.smaato.sdk.ng.utils.ProxyUtils (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.utils;

public class ProxyUtils {
    public static class ProxyMethodHandler {
    }
    public static Object b(Object arg0, Object arg1, Object arg2, Object arg3, Object[] arg4) {
        return null;
    }
}
