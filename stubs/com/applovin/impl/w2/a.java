// Stand-in for com.applovin.impl.w2.a (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.w2;

public interface a {
}
