// Stand-in for com.applovin.impl.i (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class i {
}
