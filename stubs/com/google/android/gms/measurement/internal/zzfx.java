// Stand-in for Play services measurement's zzfx (not served here; an obfuscated name): only the members this project calls.
// A measurement flag; a(default) is its value (the default, as no flags are fetched here).
package com.google.android.gms.measurement.internal;

public class zzfx {
    public final Object value;

    public zzfx(Object value) {
        this.value = value;
    }

    public Object a(Object fallback) {
        return value != null ? value : fallback;
    }
}
