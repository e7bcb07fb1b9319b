// Stand-in for com.google.android.gms.measurement.internal.zzhz (Google Play services, not served here): only the members the fragments use.
package com.google.android.gms.measurement.internal;

public class zzhz {
    public void I() {
    }

    // Added for TaskRunner: R(task) runs a task on the measurement worker (nothing runs here, so it runs at once).
    public void R(Runnable task) {
        task.run();
    }
}
