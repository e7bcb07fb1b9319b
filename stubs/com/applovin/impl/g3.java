// Stand-in for com.applovin.impl.g3 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class g3 {
}
