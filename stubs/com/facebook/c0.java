// Stand-in for com.facebook.c0 (Facebook SDK, not served here): only the members the fragments use.
package com.facebook;

public class c0 {
    /** The setting that gates the auto-event-setup fetch. */
    public static b0 f = new b0();
    /** The auto-event-setup setting. */
    public static b0 g = new b0();
    /** The shared instance. */
    public static final com.facebook.c0 a = new com.facebook.c0();
    /** Whether the SDK is fully initialized; nothing initializes the Facebook SDK here. */
    public static final java.util.concurrent.atomic.AtomicBoolean c = new java.util.concurrent.atomic.AtomicBoolean(false);

    public static boolean c() {
        return c.get();
    }

    /** Stores a setting; there is no settings cache here. */
    public void m(b0 setting) {
    }
}
