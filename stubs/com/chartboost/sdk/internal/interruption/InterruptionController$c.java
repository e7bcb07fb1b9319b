// Stand-in for com.chartboost.sdk.internal.interruption.InterruptionController$c (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.internal.interruption;

public class InterruptionController$c {
    public static Object a(Object arg0) {
        return null;
    }
}
