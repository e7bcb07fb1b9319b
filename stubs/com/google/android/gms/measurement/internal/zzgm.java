// Stand-in for com.google.android.gms.measurement.internal.zzgm (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public interface zzgm {
}
