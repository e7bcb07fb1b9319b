// Stand-in for com.unity3d.ironsourceads.rewarded.RewardedAdLoader (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ironsourceads.rewarded;

public class RewardedAdLoader {
    public static void b(Object arg0) {
    }
}
