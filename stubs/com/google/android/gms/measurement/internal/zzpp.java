// Stand-in for Play services measurement's zzpp (not served here; an obfuscated name): only the members this project calls.
// Play services measurement does not run here; nothing creates these components. s0() is the measurement service version; m0() whether an app takes the short upload latency.
package com.google.android.gms.measurement.internal;

public class zzpp {
    public int s0() {
        return 0;
    }

    public boolean m0(String packageName, String appId) {
        return false;
    }
}
