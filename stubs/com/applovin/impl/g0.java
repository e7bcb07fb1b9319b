// Stand-in for com.applovin.impl.g0 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class g0 {
    public static void a(com.applovin.impl.g0 arg0, java.lang.Object arg1, com.applovin.impl.n2 arg2, com.applovin.impl.v2 arg3) {
    }
}
