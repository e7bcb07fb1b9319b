// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A blocking queue of tasks with a capacity (a back-pressured queue); the threshold and drop callbacks are kept, and the logger and
// time source name where events would be reported.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public class BoundedQueue extends LinkedBlockingQueue {
    public final Object logger;
    public final String name;
    public final int capacity;
    public final int notifyThreshold;
    public final Object onThresholdReached;
    public final Object onItemDropped;
    public final int mitigation;
    public final Object timeSource;

    public BoundedQueue(Object logger, String name, int capacity, int notifyThreshold, Object onThresholdReached, Object onItemDropped,
            int mitigation, Object timeSource) {
        super(capacity);
        this.logger = logger;
        this.name = name;
        this.capacity = capacity;
        this.notifyThreshold = notifyThreshold;
        this.onThresholdReached = onThresholdReached;
        this.onItemDropped = onItemDropped;
        this.mitigation = mitigation;
        this.timeSource = timeSource;
    }
}
