// Stand-in for com.google.android.gms.internal.measurement.zzr (Google Play services measurement, not served here): only the members
// the fragments use.
package com.google.android.gms.internal.measurement;

public interface zzr {
    void a(String appId, int status, Throwable error, byte[] response, java.util.Map headers);
}
