// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: the last step of a sync: the syncer is free again.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements Continuation {
    public final int kind;
    public final NtpSyncer syncer;
    public final Task task;

    public TaskContinuation(int kind, NtpSyncer syncer, Task task) {
        this.kind = kind;
        this.syncer = syncer;
        this.task = task;
    }

    @Override
    public Object then(Task done) {
        synchronized (syncer) {
            syncer.scheduleNext();
        }
        return null;
    }
}
