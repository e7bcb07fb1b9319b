// Stand-in for com.tiktok.appevents.TTAppEvent (TikTok SDK, not served here): only the members the fragments use.
package com.tiktok.appevents;

import java.io.Serializable;

public class TTAppEvent implements Serializable {
    public enum TTAppEventType {
    }
}
