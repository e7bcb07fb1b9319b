// Stand-in for com.google.android.gms.measurement.internal.zzji (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzji {
    public static java.lang.Object UNINITIALIZED;
}
