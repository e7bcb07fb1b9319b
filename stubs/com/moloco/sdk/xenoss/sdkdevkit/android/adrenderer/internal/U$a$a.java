// Stand-in for com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.U$a$a (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class U$a$a {
}
