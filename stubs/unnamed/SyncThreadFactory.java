// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Makes the single background thread of the time sync.
package unnamed;

import java.util.concurrent.ThreadFactory;

public class SyncThreadFactory implements ThreadFactory {
    public static final SyncThreadFactory instance = new SyncThreadFactory();

    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "time-sync");
        thread.setDaemon(true);
        return thread;
    }
}
