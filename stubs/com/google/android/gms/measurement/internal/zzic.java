// Stand-in for com.google.android.gms.measurement.internal.zzic (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzic {
    public com.google.android.gms.measurement.internal.zzhz h;
    public static void m(com.google.android.gms.measurement.internal.zzhz arg0) {
    }
    public java.lang.Object f;
    public com.google.android.gms.common.util.Clock l;
    public com.google.android.gms.measurement.internal.zzgu g;
    public java.lang.Object e;
    public java.lang.Object q() {
        return null;
    }
    public boolean d() {
        return false;
    }
    public com.google.android.gms.measurement.internal.zzlj n;
    public static void l(com.google.android.gms.measurement.internal.zzlj arg0) {
    }
}
