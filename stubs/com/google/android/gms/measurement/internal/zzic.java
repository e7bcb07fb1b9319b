// Stand-in for com.google.android.gms.measurement.internal.zzic (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzic {
    public zzhz h;
    public unnamed.PreferenceStore f;
    public com.google.android.gms.common.util.Clock l;
    public zzgu g;
    public zzal e;
    /** The upload controller. */
    public zzpg q() {
        return new zzpg();
    }
    public boolean d() {
        return false;
    }
    public zzlj n;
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
    // Added for AnalyticsTask: i is the activity tracker, n() the local data store.
    public zzoc i;
    // Added for TaskRunner: v is the upload scheduler; M(latency) schedules an upload (none happens here).
    public UploadScheduler v;

    public static final class UploadScheduler {
        public void M(long latencyMillis) {
        }
    }
    public LocalStore n() {
        return new LocalStore();
    }

    /** The local measurement data store; nothing is stored here, so M() (clear it) has nothing to remove. */
    public static final class LocalStore {
        public void M() {
        }
    }
}
