// Stand-in for com.google.android.gms.measurement.internal.zzjl (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzjl {
    public static java.lang.Object e(char arg0) {
        return null;
    }
}
