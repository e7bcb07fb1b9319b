// Stand-in for com.google.android.gms.measurement.internal.zzfy (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzfy {
    public static final zzfx e1 = new zzfx(Boolean.FALSE);
    // Added for TaskRunner: flags with their defaults (no flags are fetched here): N0 the batch-upload switch (off),
    // E the upload latency, u0 the trigger-uri age limit (0, cleanup off), D the upload delay, in milliseconds.
    public static final zzfx N0 = new zzfx(Boolean.FALSE);
    public static final zzfx E = new zzfx(0L);
    public static final zzfx u0 = new zzfx(0L);
    public static final zzfx D = new zzfx(0L);
}
