// Stand-in for com.google.android.gms.measurement.internal.zzjk (Google Play services measurement, an obfuscated consent type; not served here): only the members the
// fragments use.
package com.google.android.gms.measurement.internal;

public enum zzjk {
    ANALYTICS_STORAGE
}
