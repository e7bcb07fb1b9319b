// Stand-in for com.applovin.impl.f1 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class f1 {
    public static void h(com.applovin.impl.f1 arg0, Object arg1, Object arg2) {
    }
}
