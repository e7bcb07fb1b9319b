/*
 * Single-thread ThreadPoolExecutor named "storage", fed by a BoundedQueue, that reports each
 * finished task and its throwable to TaskErrors along with the shared context. Tasks implementing
 * NamedTask with a non-null name are wrapped in NamedFuture, and all others get the default
 * future. close shuts the pool down and waits until it terminates.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StorageExecutor extends ThreadPoolExecutor implements AutoCloseable, ExecutorService {

    public final ExecutorContext context;

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        // Runs after each task, once the base bookkeeping is done; the throwable is null when the
        // task completed normally.
        TaskErrors.report(runnable, throwable, context);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                // shutdown refuses new tasks but lets queued ones finish.
                shutdown();
                boolean interrupted = false;
                while (!isTerminated) {
                    try {
                        // Waits in one-day slices and loops until termination is confirmed.
                        isTerminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // The first interrupt escalates to shutdownNow, which interrupts running
                        // tasks and drops queued ones; later interrupts just keep waiting.
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt status that the wait swallowed, so the caller can
                    // still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        callable.getClass();
        NamedTask namedTask = callable instanceof NamedTask ? (NamedTask) callable : null;
        String name = namedTask != null ? namedTask.getName() : null;
        // A callable that isn't a NamedTask, or whose name is null, falls through to the default
        // future from super.
        if (name != null) {
            return new NamedFuture(name, callable);
        }
        RunnableFuture newTaskFor = super.newTaskFor(callable);
        newTaskFor.getClass();
        return newTaskFor;
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object result) {
        runnable.getClass();
        NamedTask namedTask = runnable instanceof NamedTask ? (NamedTask) runnable : null;
        String name = namedTask != null ? namedTask.getName() : null;
        // Same rule as for callables: only a non-null name gets a NamedFuture, which also carries
        // the given result.
        if (name != null) {
            return new NamedFuture(name, runnable, result);
        }
        RunnableFuture newTaskFor = super.newTaskFor(runnable, result);
        newTaskFor.getClass();
        return newTaskFor;
    }

    public StorageExecutor(ExecutorContext executorContext, StorageOptions options, Assertions2 assertions2) {
        // Core and maximum pool size are both 1, so tasks run one at a time on threads from the
        // "storage" factory.
        super(1, 1, 5000L, TimeUnit.MILLISECONDS, new BoundedQueue(executorContext, "storage", 1024, 1024, QueueSettings.overflowPolicy, QueueHandlers.onRejected, 2, assertions2), new NamedThreadFactory("storage", 0));
        this.context = executorContext;
    }
}
