// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c0 (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class c0 {
}
