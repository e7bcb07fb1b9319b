// Stand-in for com.google.android.gms.measurement.internal.zzoc (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzoc {
    public void I() {
    }
    public java.lang.Object b;
    public void M() {
    }
}
