// Stand-in for com.unity3d.ads.IUnityAdsTokenListener (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
