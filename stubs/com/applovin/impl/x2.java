// Stand-in for com.applovin.impl.x2 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class x2 {
    public static void H(boolean arg0, Object arg1, Object arg2, Object arg3) {
    }
    public static void d(boolean arg0, Object arg1, Object arg2, Object arg3) {
    }
    public static void J(boolean arg0, Object arg1, String arg2, Object arg3) {
    }
    public static void G(boolean arg0, Object arg1, Object arg2, Object arg3) {
    }
    public static void K(boolean arg0, Object arg1, Object arg2, Object arg3) {
    }
    public static void p(boolean arg0, Object arg1, String arg2, Object arg3) {
    }
}
