// Stand-in for com.facebook.internal.h0 (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.internal;

public class h0 {
    /** The app settings fetched for an app id; nothing is fetched here, so there are none. */
    public static e0 k(String applicationId, boolean forceRequest) {
        return null;
    }
}
