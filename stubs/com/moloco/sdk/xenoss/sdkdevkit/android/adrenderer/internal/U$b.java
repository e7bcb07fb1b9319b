// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.U$b (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class U$b {
    public static Object a(Object arg0, c0 arg1) {
        return null;
    }
}
