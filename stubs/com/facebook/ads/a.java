// Stand-in for com.facebook.ads.a (Meta Audience Network SDK, not served here): only the members the fragments use.
package com.facebook.ads;

public interface a {
    java.lang.Object c_3 = null;
}
