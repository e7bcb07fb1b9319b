package unnamed;

import java.util.ArrayList;

/**
 * A batch of analytics events waiting for the log upload (at most 50, see
 * EventTracker2.getOrCreateBatch). events is guarded by lock.
 */
public final class EventBatch {
    public final Object lock = new Object();
    public final ArrayList events = new ArrayList();

    /** Moves this batch's events to the end of target, leaving this batch empty for reuse. */
    public final void mergeInto(EventBatch target) {
        synchronized (lock) {
            synchronized (target.lock) {
                target.events.addAll(events);
            }
            events.clear();
        }
    }
}
