/*
 * A single-thread scheduled executor whose thread is named from "upload". It reports task outcomes
 * through the given ExecutorContext, and rejected tasks go to a RejectingHandler. close blocks
 * until every queued task has finished.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class UploadExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
    public final ExecutorContext reporter;

    public UploadExecutor(ExecutorContext executorContext, ReportSink reportSink) {
        super(1, new NamedThreadFactory("upload", 0), new RejectingHandler(executorContext, reportSink));
        this.reporter = executorContext;
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public final void afterExecute(Runnable runnable, Throwable error) {
        super.afterExecute(runnable, error);
        // Runs after each task. error holds what the task threw, or null, and is passed along with
        // the task to ThreadErrors.reportUncaught.
        ThreadErrors.reportUncaught(runnable, error, this.reporter);
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        // The shared common pool is never shut down here.
        if ((ExecutorService) this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = isTerminated();
        if (terminated) {
            return;
        }
        shutdown();
        boolean interrupted = false;
        // Waits in day-long steps until termination. The first interrupt escalates to shutdownNow
        // and later ones are ignored. The interrupt flag is restored on exit so callers still see
        // it.
        while (!terminated) {
            try {
                terminated = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException unused) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
