// Stand-in for com.vungle.ads.internal.util.j (Vungle SDK, not served here): only the members the fragments use.
package com.vungle.ads.internal.util;

public class j {
    public static Object a(Object arg0, Object arg1, int arg2) {
        return null;
    }
}
