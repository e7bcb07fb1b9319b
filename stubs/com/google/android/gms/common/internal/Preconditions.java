// Stand-in for com.google.android.gms.common.internal.Preconditions (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.common.internal;

public class Preconditions {
    public static void checkNotNull(java.lang.Object arg0) {
    }
}
