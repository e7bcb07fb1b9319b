// Stand-in for com.chartboost.sdk.impl.c1 (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class c1 {
    public static Object a(v7 arg0, com.chartboost.sdk.impl.c1 arg1) {
        return null;
    }
}
