// Stand-in for com.google.android.gms.measurement.internal.zzht (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzht {
    public Object b;
    public Object m;
}
