// Stand-in for Helpshift's event queue, merged by R8 with its request-parameter holder under one name (renamed into
// unnamed, not served): only the members the fragments use. enqueue runs the tasks one after another on a background
// thread; allParams, sdkParams and extraParams hold the request parameters, deviceInfo the device store.
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public final Object persistence;
    public final Object deviceInfo;
    public Object queue;
    public final HashMap allParams = new HashMap();
    public final HashMap sdkParams = new HashMap();
    public final HashMap extraParams = new HashMap();
    private ExecutorService worker;

    public EventBus(Object persistence, Object deviceInfo) {
        this.persistence = persistence;
        this.deviceInfo = deviceInfo;
    }

    public synchronized void enqueue(Runnable task) {
        if (this.worker == null) {
            this.worker = Executors.newSingleThreadExecutor();
        }
        this.worker.execute(task);
    }

    /** Brings params up to date from the stored values; nothing else is stored here, so params keeps what it holds. */
    public void refresh(HashMap params) {
    }
}
