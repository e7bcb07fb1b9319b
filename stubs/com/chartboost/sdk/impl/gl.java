// Stand-in for com.chartboost.sdk.impl.gl (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class gl {
    public static java.lang.Object a(com.chartboost.sdk.impl.gl arg0, com.chartboost.sdk.impl.pb arg1) {
        return null;
    }
}
