// Stand-in for com.chartboost.sdk.impl.v7 (Chartboost SDK, not served here): only the members the fragments use.
package com.chartboost.sdk.impl;

public class v7 {
}
