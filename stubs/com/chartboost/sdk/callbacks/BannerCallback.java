// Stand-in for com.chartboost.sdk.callbacks.BannerCallback (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.callbacks;

public class BannerCallback {
}
