// Stand-in for com.applovin.sdk.AppLovinAd (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.sdk;

public class AppLovinAd {
}
