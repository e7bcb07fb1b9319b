// Stand-in for com.google.android.gms.measurement.internal.zzjk (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzjk {
    public static com.google.android.gms.measurement.internal.zzjk[] values() {
        return null;
    }
}
