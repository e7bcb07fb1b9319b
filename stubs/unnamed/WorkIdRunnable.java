// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A WorkManager step for one work id, run inside a database transaction; the work database is a stand-in, so it changes nothing.
package unnamed;

import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

public class WorkIdRunnable implements Runnable {
    public final int kind;
    public final WorkManagerImpl workManager;
    public final UUID workId;

    public WorkIdRunnable(int kind, WorkManagerImpl workManager, UUID workId) {
        this.kind = kind;
        this.workManager = workManager;
        this.workId = workId;
    }

    public void run() {
    }
}
