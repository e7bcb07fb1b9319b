// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Play services measurement: a part of the upload controller; K() marks it initialized.
package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

public final class DataCollector {
    public final zzpg owner;
    public boolean initialized;

    public DataCollector(zzpg owner) {
        this.owner = owner;
    }

    public void K() {
        initialized = true;
    }
}
