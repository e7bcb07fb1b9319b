// Stand-in for com.mbridge.msdk.config.component.load.downloader.core.g (Mintegral SDK, not served here): only the members the fragments use.
package com.mbridge.msdk.config.component.load.downloader.core;

public class g {
    public static void a(com.mbridge.msdk.config.component.load.downloader.core.g arg0, Object arg1, Object arg2) {
    }
}
