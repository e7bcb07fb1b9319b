// Stand-in for Guava's TrustedFutureInterruptibleAsyncTask (renamed into unnamed): runs the job into the task.
package unnamed;

public final class JobBody implements Runnable {
    public final ListenableTask task;
    public final AsyncJob job;

    public JobBody(ListenableTask task, AsyncJob job) {
        this.task = task;
        this.job = job;
    }

    public void run() {
        try {
            task.setFuture(job.call());
        } catch (Exception e) {
            task.setException(e);
        }
    }
}
