// Stand-in for com.tiktok.appevents.TTAppEventLogger (TikTok SDK, not served here): only the members the fragments use.
package com.tiktok.appevents;

public class TTAppEventLogger {
    public static void h(com.tiktok.appevents.TTAppEventLogger arg0, TTAppEvent arg1, Object arg2, String arg3, Object arg4, String arg5, boolean arg6) {
    }
}
