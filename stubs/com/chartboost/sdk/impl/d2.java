// Stand-in for com.chartboost.sdk.impl.d2 (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class d2 {
    public static Object b(Object arg0, Object arg1) {
        return null;
    }
    public static Object c(Object arg0, Object arg1) {
        return null;
    }
    public static Object a(Object arg0, Object arg1) {
        return null;
    }
}
