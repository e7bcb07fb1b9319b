// Stand-in for com.applovin.impl.w2.a (AppLovin SDK, an obfuscated listener; not served here): only the members the fragments use.
package com.applovin.impl.w2;

public interface a {
    void a(com.applovin.impl.n2 adRequest, com.applovin.impl.v2 adResponse);
}
