// Stand-in for com.applovin.impl.m5 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl;

public class m5 {
}
