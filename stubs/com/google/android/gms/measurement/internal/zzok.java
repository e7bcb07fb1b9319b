// Stand-in for Play services measurement's zzok (not served here; an obfuscated name): only the members this project calls.
// Play services measurement does not run here; nothing creates these components.
package com.google.android.gms.measurement.internal;

public class zzok {
    public final zzpg a;

    public zzok(zzpg controller) {
        this.a = controller;
    }

    public void K() {
    }
}
