// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Play services measurement: the upload controller's network watcher; target is the controller (N() checks the network).
package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

public final class ConnectionWatcher {
    public final zzpg target;

    public ConnectionWatcher(zzpg target) {
        this.target = target;
    }
}
