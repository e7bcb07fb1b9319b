// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A WorkManager step run inside a database transaction; the work database is a stand-in, so it changes nothing.
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

public class TransactionRunnable implements Runnable {
    public final WorkDatabase database;
    public final String name;
    public final WorkManagerImpl workManager;
    public final int kind;

    public TransactionRunnable(WorkDatabase database, String name, WorkManagerImpl workManager, int kind) {
        this.database = database;
        this.name = name;
        this.workManager = workManager;
        this.kind = kind;
    }

    public void run() {
    }
}
