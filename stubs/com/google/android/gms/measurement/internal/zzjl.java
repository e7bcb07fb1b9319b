// Stand-in for com.google.android.gms.measurement.internal.zzjl (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzjl {
    /** The consent status a stored code stands for; no codes are stored here, so it is always unset. */
    public static zzji e(char code) {
        return zzji.UNINITIALIZED;
    }

    // Added for CallableTask: c(priority, text) reads settings from their stored text and i(type) says whether they
    // grant a consent type. No texts are decoded here, so settings grant nothing.
    public static zzjl c(int priority, String text) {
        return new zzjl();
    }

    public boolean i(zzjk type) {
        return false;
    }
}
