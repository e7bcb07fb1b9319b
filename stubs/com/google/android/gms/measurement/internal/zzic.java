// Stand-in for com.google.android.gms.measurement.internal.zzic (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzic {
    public com.google.android.gms.measurement.internal.zzhz h;
    public java.lang.Object f;
    public com.google.android.gms.common.util.Clock l;
    public com.google.android.gms.measurement.internal.zzgu g;
    public zzal e;
    /** The upload controller. */
    public zzpg q() {
        return new zzpg();
    }
    public boolean d() {
        return false;
    }
    public com.google.android.gms.measurement.internal.zzlj n;
    // Added for TaskRunner: b is the app context, j the service version, o() the service connection; j/k/l/m
    // check that a component was created.
    public android.content.Context b;
    public zzpp j;
    public zznl o() {
        return new zznl();
    }
    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
    public static void j(Object component) {
        check(component);
    }
    public static void k(Object component) {
        check(component);
    }
    public static void l(Object component) {
        check(component);
    }
    public static void m(Object component) {
        check(component);
    }
}
