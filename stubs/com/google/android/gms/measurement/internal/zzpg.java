// Stand-in for com.google.android.gms.measurement.internal.zzpg (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzpg {
    public void B(java.lang.String arg0, int arg1, java.lang.Object arg2, byte[] arg3, java.lang.Object arg4) {
    }
    public void W() {
    }
    public java.lang.Object i;
}
