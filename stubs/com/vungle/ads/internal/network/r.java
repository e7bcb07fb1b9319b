// Stand-in for com.vungle.ads.internal.network.r (Vungle SDK, not served here): only the members the fragments use.
package com.vungle.ads.internal.network;

public class r {
    public static Object a(com.vungle.ads.internal.network.r arg0, q arg1, String arg2, boolean arg3) {
        return null;
    }
}
