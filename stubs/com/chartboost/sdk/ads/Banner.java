// Stand-in for com.chartboost.sdk.ads.Banner (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.ads;

public class Banner {
}
