// Stand-in for com.google.android.gms.internal.measurement.zzt (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.internal.measurement;

public class zzt {
    public zzt(Object arg0) {
    }
}
