// Stand-in for com.applovin.impl.n2 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class n2 {
}
