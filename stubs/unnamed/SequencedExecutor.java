// Stand-in for Guava ExecutionSequencer's TaskNonReentrantExecutor (renamed into unnamed): runs tasks on the
// delegate executor.
package unnamed;

import java.util.concurrent.Executor;

public final class SequencedExecutor implements Executor {
    public RunState state;
    public ChainedTaskRunner owner;
    public Executor delegate;

    public SequencedExecutor(RunState state) {
        this.state = state;
    }

    public void execute(Runnable task) {
        if (state == RunState.CANCELLED) return;
        state = RunState.STARTED;
        delegate.execute(task);
    }
}
