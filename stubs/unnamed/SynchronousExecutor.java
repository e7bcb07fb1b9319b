// Stand-in for Firebase components' direct executor (renamed into unnamed): runs each task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public final class SynchronousExecutor implements Executor {
    public static final SynchronousExecutor INSTANCE = new SynchronousExecutor();

    public void execute(Runnable task) {
        task.run();
    }
}
