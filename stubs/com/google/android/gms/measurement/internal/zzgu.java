// Stand-in for com.google.android.gms.measurement.internal.zzgu (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzgu {
    public com.google.android.gms.measurement.internal.zzgs o;
    /** The log tag. */
    public String O() {
        return "measurement";
    }
    public com.google.android.gms.measurement.internal.zzgs n;
    public com.google.android.gms.measurement.internal.zzgs h;
    public com.google.android.gms.measurement.internal.zzgs i;
    public com.google.android.gms.measurement.internal.zzgs g;
    public com.google.android.gms.measurement.internal.zzgs k;
    public com.google.android.gms.measurement.internal.zzgs l;
    public com.google.android.gms.measurement.internal.zzgs j;
    public com.google.android.gms.measurement.internal.zzgs m;
}
