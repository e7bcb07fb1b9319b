// Stand-in for com.chartboost.sdk.impl.pb (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class pb {
}
