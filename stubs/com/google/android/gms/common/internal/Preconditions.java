// Stand-in for com.google.android.gms.common.internal.Preconditions (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.common.internal;

public class Preconditions {
    /** Returns reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
