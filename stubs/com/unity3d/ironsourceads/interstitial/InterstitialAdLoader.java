// Stand-in for com.unity3d.ironsourceads.interstitial.InterstitialAdLoader (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ironsourceads.interstitial;

public class InterstitialAdLoader {
    public static void b(Object arg0) {
    }
}
