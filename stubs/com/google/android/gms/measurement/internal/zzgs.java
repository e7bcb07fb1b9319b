// Stand-in for com.google.android.gms.measurement.internal.zzgs (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzgs {
    public void b(String arg0, Object arg1) {
    }
    public void c(Object arg0, Object arg1, String arg2) {
    }
    public void d(String arg0, Object arg1, Object arg2, Object arg3) {
    }
    public void a(String arg0) {
    }
}
