// Stand-in for com.tiktok.appevents.TTAppEventLogger (TikTok SDK, not served here): only the members the fragments use.
package com.tiktok.appevents;

public class TTAppEventLogger {
    public static void h(com.tiktok.appevents.TTAppEventLogger arg0, com.tiktok.appevents.TTAppEvent arg1, java.lang.Object arg2, java.lang.String arg3, java.lang.Object arg4, java.lang.String arg5, boolean arg6) {
    }
}
