package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the worker threads of NetRequest's pool (kind 1): daemon threads named "Net_Async_<n>",
 * numbered by NetRequest.threadIdCounter.
 */
public final class BasicThreadFactory implements ThreadFactory {
    public final int kind;

    public BasicThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "Net_Async_" + NetRequest.threadIdCounter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
