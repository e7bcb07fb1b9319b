// Stand-in for com.tiktok.appevents.TTAppEvent (TikTok SDK, not served here): only the members the fragments use.
package com.tiktok.appevents;

public class TTAppEvent {
    public static class TTAppEventType {
    }
}
