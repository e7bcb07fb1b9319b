// Stand-in for Guava ExecutionSequencer's completion listener (renamed into unnamed): once the task is done (or
// the returned future was cancelled), the next job may start after the previous one.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CleanupTask implements Runnable {
    public final ListenableTask task;
    public final SettableResult next;
    public final ListenableFuture previous;
    public final ListenableFuture returned;
    public final SequencedExecutor executor;
    public final int kind;

    public CleanupTask(ListenableTask task, SettableResult next, ListenableFuture previous, ListenableFuture returned,
            SequencedExecutor executor, int kind) {
        this.task = task;
        this.next = next;
        this.previous = previous;
        this.returned = returned;
        this.executor = executor;
        this.kind = kind;
    }

    public void run() {
        if (task.isDone()) {
            next.setFuture(previous);
        } else if (returned.isCancelled() && executor.state == RunState.NOT_RUN) {
            executor.state = RunState.CANCELLED;
            task.cancel(false);
        }
    }
}
