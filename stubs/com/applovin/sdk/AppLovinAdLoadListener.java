// Stand-in for com.applovin.sdk.AppLovinAdLoadListener (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.sdk;

public class AppLovinAdLoadListener {
}
