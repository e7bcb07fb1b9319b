// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Play services measurement: releases the measurement service connection.
package unnamed;

import com.google.android.gms.measurement.internal.zznl;

public final class ReleaseTask implements Runnable {
    public final zznl manager;
    public final int kind;

    public ReleaseTask(zznl manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
