// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: the step after both time sources answered.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class SyncContinuation implements Continuation {
    public final NtpSyncer syncer;
    public final Task primary;
    public final Task secondary;
    public final int kind;

    public SyncContinuation(NtpSyncer syncer, Task primary, Task secondary, int kind) {
        this.syncer = syncer;
        this.primary = primary;
        this.secondary = secondary;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return primary.isSuccessful() ? primary : secondary;
    }
}
