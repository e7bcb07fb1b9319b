// Stand-in for com.facebook.internal.c (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.internal;

public class c {
    public static com.facebook.internal.f a(java.lang.Object arg0) {
        return null;
    }
}
