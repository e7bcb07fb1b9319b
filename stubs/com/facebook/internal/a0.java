// Stand-in for the Facebook SDK's feature manager, obfuscated as com.facebook.internal.a0 (not served here):
// features are switched on by Facebook's server settings, which are not reachable here, so none is on.
package com.facebook.internal;

public final class a0 {
    private a0() {
    }

    public static boolean b(x feature) {
        return false;
    }
}
