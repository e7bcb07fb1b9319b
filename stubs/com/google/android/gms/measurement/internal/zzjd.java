// Stand-in for com.google.android.gms.measurement.internal.zzjd (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzjd {
    public zzpg b;
}
