// Stand-in for com.applovin.impl.sdk.AppLovinAdServiceImpl (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void f(com.applovin.impl.sdk.AppLovinAdServiceImpl arg0, Object arg1, Object arg2) {
    }
    public static void b(com.applovin.impl.sdk.AppLovinAdServiceImpl arg0, AppLovinError arg1, Object arg2) {
    }
}
