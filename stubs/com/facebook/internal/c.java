// Stand-in for com.facebook.internal.c (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.internal;

import android.content.Context;

public class c {
    /** The attribution identifiers of the device; none can be read here. */
    public static f a(Context context) {
        return null;
    }
}
