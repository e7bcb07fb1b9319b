// Stand-in for Play services measurement's zznl (not served here; an obfuscated name): only the members this project calls.
// Play services measurement does not run here; nothing creates these components. The measurement service connection.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;

public class zznl {
    public Object b;

    public void I() {
    }

    public void J() {
    }

    /** Whether a measurement service is connected (never, here). */
    public boolean P() {
        return false;
    }

    public void T(ComponentName service) {
    }

    public void W(Runnable task) {
    }

    public zzr Y(boolean withConsent) {
        return new zzr();
    }

    // Added for AnalyticsTask: U() checks the connection part, M(ref) asks the service for data into ref; no
    // service connects here, so ref stays as it is.
    public void U() {
    }

    public void M(java.util.concurrent.atomic.AtomicReference result) {
    }
}
