// Stand-in for com.google.android.gms.measurement.internal.zzgs (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzgs {
    public void b(java.lang.String arg0, java.lang.Object arg1) {
    }
    public void c(java.lang.Object arg0, java.lang.Object arg1, java.lang.String arg2) {
    }
    public void d(java.lang.String arg0, java.lang.Object arg1, java.lang.Object arg2, java.lang.Object arg3) {
    }
    public void a(java.lang.String arg0) {
    }
}
