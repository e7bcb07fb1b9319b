/*
 * Runs submitted async jobs one after another: state holds the future of the most recently
 * enqueued job, and each new job is registered as a listener on its predecessor's future. It
 * therefore starts, on the supplied executor, only once that predecessor completes.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ChainedTaskRunner {

    public final AtomicReference state = new AtomicReference<>(ImmediateFuture.EMPTY);

    public ListNode sequencer = new ListNode(7);

    public ListenableFuture enqueue(AsyncJob callable, Executor executor) {
        // getClass() serves only as a null check, throwing NullPointerException before any state
        // is touched.
        callable.getClass();

        executor.getClass();

        final SequencedExecutor future = new SequencedExecutor(RunState.NOT_RUN);
        future.owner = this;
        future.delegate = executor;

        final GuardedJob sequential = new GuardedJob(14, future, callable);

        final var nextNode = new SettableResult();

        // The atomic swap gives concurrent enqueue calls distinct predecessors, so jobs chain
        // without locking.
        final ListenableFuture oldNode = (ListenableFuture) state.getAndSet(nextNode);

        final ListenableTask submitted = new ListenableTask();

        submitted.body = new JobBody(submitted, sequential);
        oldNode.addListener(submitted, future);

        final ListenableFuture cancellable = FutureUtils.nonCancelling(submitted);

        final CleanupTask cleaner = new CleanupTask(submitted, nextNode, oldNode, cancellable, future, 3);

        cancellable.addListener(cleaner, SameThreadExecutor.INSTANCE);

        submitted.addListener(cleaner, SameThreadExecutor.INSTANCE);

        return cancellable;
    }

}
