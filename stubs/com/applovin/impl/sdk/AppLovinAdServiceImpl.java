// Stand-in for com.applovin.impl.sdk.AppLovinAdServiceImpl (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static void f(com.applovin.impl.sdk.AppLovinAdServiceImpl arg0, java.lang.Object arg1, java.lang.Object arg2) {
    }
    public static void b(com.applovin.impl.sdk.AppLovinAdServiceImpl arg0, com.applovin.impl.sdk.AppLovinError arg1, java.lang.Object arg2) {
    }
}
