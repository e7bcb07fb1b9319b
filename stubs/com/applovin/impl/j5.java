// Stand-in for com.applovin.impl.j5 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class j5 {
    public static boolean a(com.applovin.impl.j5 arg0) {
        return false;
    }
}
