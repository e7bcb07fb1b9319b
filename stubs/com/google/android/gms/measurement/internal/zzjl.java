// Stand-in for com.google.android.gms.measurement.internal.zzjl (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzjl {
    /** The consent status a stored code stands for; no codes are stored here, so it is always unset. */
    public static zzji e(char code) {
        return zzji.UNINITIALIZED;
    }
}
