// Stand-in for com.unity3d.ads.adplayer.FullScreenWebViewDisplay (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ads.adplayer;

public class FullScreenWebViewDisplay {
    public static void g(Object arg0) {
    }
}
