// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

public class a {
    public static Object a(String arg0, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.a arg1) {
        return null;
    }
}
