// Stand-in for com.chartboost.sdk.impl.kk (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class kk {
    public static Object a(com.chartboost.sdk.impl.kk arg0, Object arg1) {
        return null;
    }
    public static Object b(com.chartboost.sdk.impl.kk arg0, Object arg1) {
        return null;
    }
    public static Object c(com.chartboost.sdk.impl.kk arg0, Object arg1) {
        return null;
    }
}
