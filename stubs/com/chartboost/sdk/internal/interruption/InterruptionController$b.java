// Stand-in for com.chartboost.sdk.internal.interruption.InterruptionController$b (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.internal.interruption;

public class InterruptionController$b {
    public static Object a(Object arg0) {
        return null;
    }
}
