// Stand-in for com.facebook.internal.h0 (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.internal;

public class h0 {
    public static com.facebook.internal.e0 k(java.lang.Object arg0, boolean arg1) {
        return null;
    }
}
