// Stand-in for com.google.android.gms.measurement.internal.zzgm (Google Play services measurement, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public interface zzgm {
    void zza(int level, String message, java.util.List args, boolean service, boolean remote);
}
