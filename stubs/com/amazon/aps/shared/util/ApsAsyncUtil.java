// Stand-in for com.amazon.aps.shared.util.ApsAsyncUtil (Amazon APS SDK, not served here): only the members the fragments use.
package com.amazon.aps.shared.util;

public class ApsAsyncUtil {
    public static class ApsExecutionListener {
    }
    public static void a(Object arg0, ApsResult arg1, Object arg2) {
    }
}
