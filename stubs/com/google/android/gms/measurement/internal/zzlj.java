// Stand-in for com.google.android.gms.measurement.internal.zzlj (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzlj {
    public void T(long arg0, Object arg1, String arg2, String arg3) {
    }
    public void Q(String arg0, String arg1, Object arg2, long arg3, long arg4) {
    }
    // Added for TaskRunner.
    public Object b;
    public void I() {
    }
    public void J() {
    }
    // Added for AnalyticsTask: whether the app was inactive at the last reset.
    public boolean s;
}
