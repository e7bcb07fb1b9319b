// Stand-in for com.chartboost.sdk.impl.gl (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class gl {
    /** R8-renamed lambda bodies: one for a loaded value, one for a failure; each returns Kotlin's Unit (null here). */
    public static Object a(gl owner, pb value) {
        return null;
    }

    public static Object a(gl owner, Throwable error) {
        return null;
    }
}
