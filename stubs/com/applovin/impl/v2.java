// Stand-in for com.applovin.impl.v2 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class v2 {
}
