// Stand-in for a Play services measurement service task (renamed into unnamed, not served): a request for the
// measurement service. No measurement service connects here (zznl.P() is false), so running it sends nothing.
package unnamed;

import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzr;

public final class BatchTask implements Runnable {
    public final zznl manager;
    public final zzr info;
    public final int kind;

    public BatchTask(zznl manager, zzr info, int kind) {
        this.manager = manager;
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Without a connected measurement service (manager.P() is false here) there is nobody to send to.
    }
}
