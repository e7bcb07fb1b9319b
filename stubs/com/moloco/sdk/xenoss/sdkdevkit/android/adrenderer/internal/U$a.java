// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.U$a (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class U$a {
    public static Object a(Object arg0, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.U$a$a arg1) {
        return null;
    }
}
