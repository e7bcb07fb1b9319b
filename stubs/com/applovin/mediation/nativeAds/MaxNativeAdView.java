// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
