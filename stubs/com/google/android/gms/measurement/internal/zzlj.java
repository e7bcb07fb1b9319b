// Stand-in for com.google.android.gms.measurement.internal.zzlj (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzlj {
    public void T(long arg0, java.lang.Object arg1, java.lang.String arg2, java.lang.String arg3) {
    }
    public void Q(java.lang.String arg0, java.lang.String arg1, java.lang.Object arg2, long arg3, long arg4) {
    }
    // Added for TaskRunner.
    public Object b;
    public void I() {
    }
    public void J() {
    }
}
