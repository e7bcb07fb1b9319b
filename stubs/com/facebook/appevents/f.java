// Stand-in for com.facebook.appevents.f (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.appevents;

public class f {
    public Object f;
}
