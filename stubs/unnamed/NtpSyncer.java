// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: a periodic time-source sync (nothing creates it here).
package unnamed;

import java.util.concurrent.Executor;

public final class NtpSyncer {
    public boolean syncing;
    public Source sampleSource;
    public com.google.android.gms.common.util.Clock clock;
    public Object timeSource;
    public Executor executor;

    public interface Source {
        TimeSample current();
    }

    public boolean tryStartSync() {
        return !syncing;
    }

    public void scheduleNext() {
        syncing = false;
    }
}
