// Stand-in for Play services measurement's zzal (not served here; an obfuscated name): only the members this project calls.
// Play services measurement does not run here; nothing creates these components. The measurement configuration: d is the app id; X(), T() and Q() read settings.
package com.google.android.gms.measurement.internal;

public class zzal {
    public String d;

    public boolean X() {
        return false;
    }

    public boolean T(String appId, zzfx flag) {
        return Boolean.TRUE.equals(flag.a(null));
    }

    public long Q(String appId, zzfx flag) {
        Object v = flag.a(null);
        return v instanceof Long ? (Long) v : 0L;
    }

    // Added for AnalyticsTask: a configuration switch, off by default as no settings are fetched here.
    public boolean W() {
        return false;
    }
}
