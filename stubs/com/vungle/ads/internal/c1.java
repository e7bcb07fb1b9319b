// Stand-in for com.vungle.ads.internal.c1 (Vungle SDK, not served here): only the members the fragments use.
package com.vungle.ads.internal;

public class c1 {
    public static boolean a(com.vungle.ads.internal.c1 arg0) {
        return false;
    }
}
