// Stand-in for com.facebook.internal.f (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.internal;

public class f {
    public boolean a() {
        return false;
    }
}
