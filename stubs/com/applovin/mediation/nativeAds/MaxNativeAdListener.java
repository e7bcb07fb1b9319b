// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdListener (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdListener {
}
