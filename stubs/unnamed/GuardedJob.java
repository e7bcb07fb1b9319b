// Stand-in for an R8-merged Guava lambda (renamed into unnamed): runs the job unless its executor was cancelled.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;

public final class GuardedJob implements AsyncJob {
    public final int kind;
    public final SequencedExecutor executor;
    public final AsyncJob job;

    public GuardedJob(int kind, SequencedExecutor executor, AsyncJob job) {
        this.kind = kind;
        this.executor = executor;
        this.job = job;
    }

    public ListenableFuture call() throws Exception {
        if (executor.state == RunState.CANCELLED) return Futures.immediateCancelledFuture();
        return job.call();
    }
}
