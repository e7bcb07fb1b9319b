// Stand-in for com.google.android.gms.measurement.internal.zzji (Google Play services measurement, an obfuscated consent status; not served here): only the members the
// fragments use.
package com.google.android.gms.measurement.internal;

public enum zzji {
    UNINITIALIZED
}
