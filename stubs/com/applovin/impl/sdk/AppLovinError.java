// Stand-in for com.applovin.impl.sdk.AppLovinError (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.sdk;

public class AppLovinError {
}
