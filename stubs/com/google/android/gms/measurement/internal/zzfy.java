// Stand-in for com.google.android.gms.measurement.internal.zzfy (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzfy {
    public static java.lang.Object e1;
}
