// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: starts the watchdog once per process.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WatchdogSetup {
    public static final AtomicBoolean started = new AtomicBoolean();

    /** Reports of earlier hangs; none are sent here (no Facebook server). */
    public static void reportPending() {
        PendingReports.process();
    }
}
