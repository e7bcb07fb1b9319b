// Stand-in for com.facebook.c0 (Facebook SDK, not served here): only the members the fragments use.
package com.facebook;

public class c0 {
    public static java.lang.Object f;
    public static com.facebook.b0 g;
    public static java.lang.Object a;
    /** Whether the SDK is fully initialized; nothing initializes the Facebook SDK here. */
    public static final java.util.concurrent.atomic.AtomicBoolean c = new java.util.concurrent.atomic.AtomicBoolean(false);

    public static boolean c() {
        return c.get();
    }
}
