// Stand-in for com.google.android.gms.measurement.internal.zzgu (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzgu {
    public zzgs o;
    /** The log tag. */
    public String O() {
        return "measurement";
    }
    public zzgs n;
    public zzgs h;
    public zzgs i;
    public zzgs g;
    public zzgs k;
    public zzgs l;
    public zzgs j;
    public zzgs m;
}
