// Stand-in for com.smaato.sdk.ng.utils.ProxyUtils (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.utils;

public class ProxyUtils {
    public static class ProxyMethodHandler {
    }
    public static java.lang.Object b(java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2, java.lang.Object arg3, java.lang.Object[] arg4) {
        return null;
    }
}
