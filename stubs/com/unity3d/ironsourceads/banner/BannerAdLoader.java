// Stand-in for com.unity3d.ironsourceads.banner.BannerAdLoader (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ironsourceads.banner;

public class BannerAdLoader {
    public static void b(Object arg0) {
    }
}
