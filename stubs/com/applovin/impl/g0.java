// Stand-in for com.applovin.impl.g0 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class g0 {
    public static void a(com.applovin.impl.g0 arg0, Object arg1, n2 arg2, v2 arg3) {
    }
}
