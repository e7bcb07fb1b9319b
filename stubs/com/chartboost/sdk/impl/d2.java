// Stand-in for com.chartboost.sdk.impl.d2 (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class d2 {
    public static java.lang.Object b(java.lang.Object arg0, java.lang.Object arg1) {
        return null;
    }
    public static java.lang.Object c(java.lang.Object arg0, java.lang.Object arg1) {
        return null;
    }
    public static java.lang.Object a(java.lang.Object arg0, java.lang.Object arg1) {
        return null;
    }
}
