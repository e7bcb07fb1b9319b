// Stand-in for com.google.android.gms.internal.measurement.zzr (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.internal.measurement;

public interface zzr {
}
