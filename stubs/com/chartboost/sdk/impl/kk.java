// Stand-in for com.chartboost.sdk.impl.kk (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class kk {
    public static java.lang.Object a(com.chartboost.sdk.impl.kk arg0, java.lang.Object arg1) {
        return null;
    }
    public static java.lang.Object b(com.chartboost.sdk.impl.kk arg0, java.lang.Object arg1) {
        return null;
    }
    public static java.lang.Object c(com.chartboost.sdk.impl.kk arg0, java.lang.Object arg1) {
        return null;
    }
}
