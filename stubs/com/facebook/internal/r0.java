// Stand-in for com.facebook.internal.r0 (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.internal;

public class r0 {
    public static java.util.HashSet e(java.lang.Object arg0) {
        return null;
    }
    public static java.lang.Object f(java.lang.Object arg0) {
        return null;
    }
    /** Whether sending data to Facebook is restricted: there is no Facebook server here, so it is. */
    public static boolean v() {
        return true;
    }
}
