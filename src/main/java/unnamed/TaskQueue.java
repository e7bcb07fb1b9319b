/*
 * Base for an executor that holds a lazily created deque of tasks and a packed reference count.
 * enqueue appends a task, and runNext takes the oldest one and runs it on the calling thread.
 * retain and release adjust the count; release calls shutdown once the count reaches zero or below
 * after a retain(false) has set closing.
 */
package unnamed;

public abstract class TaskQueue extends ExecutorBase
{
    /**
     * Holds two counts in one long: calls with deadlocking true add or subtract 2^32, all others
     * 1. Two retain(true) calls and one retain(false) give 0x200000001.
     */
    public long refCount;
    public TaskDeque pendingTasks;

    public static final int NONE = 0;
    public boolean closing;

    public abstract void shutdown();

    public abstract long getDeadlineNanos();

    public final boolean runNext()
    {
        TaskDeque pendingTasks = this.pendingTasks;

        Task task = null;

        if (pendingTasks != null)
        {
            if (pendingTasks.isEmpty()) {
                task = null;
            }
            else {
                // Oldest first, so tasks run in the order enqueue added them.
                task = (Task) pendingTasks.removeFirst();
            }
        }

        if (task != null)
        {
            // Runs synchronously. The task has already been removed, so an exception it throws
            // propagates and it is not retried.
            task.run();
            return true;
        }
        else {
            return false;
        }
    }

    public final void retain(boolean deadlocking)
    {
        long delta;
        long refCount = this.refCount;

        if (deadlocking) {
            delta = 0x100000000L;
        } else {
            delta = 1;
        }

        this.refCount = (refCount + delta);

        if (!deadlocking) {
            this.closing = true;
        }
    }

    public final void enqueue(Task task)
    {
        TaskDeque pendingTasks = this.pendingTasks;
        if (pendingTasks == null)
        {
            pendingTasks = new TaskDeque();
            this.pendingTasks = pendingTasks;
        }

        pendingTasks.addLast(task);
    }

    public final void release(boolean deadlocking)
    {
        long delta;
        if (deadlocking)
        {
            delta = 0x100000000L;
        } else {
            delta = 1;
        }

        this.refCount -= delta;

        // Both conditions are needed, and only retain(false) sets closing. For example,
        // retain(false) followed by release(false) brings the count back to 0 and calls shutdown.
        if (this.refCount <= 0 && closing) {
            shutdown();
        }
    }

    @Override
    public final ExecutorBase limitParallelism(int parallelism)
    {
        // The requested value is only validated; this queue is always returned as is.
        Assertions2.checkParallelism(parallelism);
        return this;
    }
}
