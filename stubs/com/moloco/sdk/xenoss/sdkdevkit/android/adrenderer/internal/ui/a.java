// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class a {
    public static java.lang.Object a(java.lang.Object arg0, java.lang.String arg1) {
        return null;
    }
}
