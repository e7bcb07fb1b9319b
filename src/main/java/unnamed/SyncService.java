/*
 * Holds the settings and lifecycle state of a background sync. A state reference starts as IDLE,
 * and a single-thread executor runs the TaskRunner jobs. startSync refuses to run once the service
 * is STOPPED and skips queuing while a sync is in progress.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncService {
    public final MeasurementAdapter source;
    public final ClockHolder store;
    public final ServiceContext queue;
    public final List items;
    public final long intervalMillis;
    public final long timeoutMillis;
    public final long retryDelayMillis;
    public final AtomicReference state = new AtomicReference();
    public final long delayMillis;
    public final AtomicLong sequence = new AtomicLong(0L);
    public final ExecutorService executor = Executors.newSingleThreadExecutor(SyncThreadFactory.instance);

   public SyncService(MeasurementAdapter source, ClockSource clockSource, ClockHolder store, ServiceContext queue, List items, long delayMillis, long intervalMillis, long timeoutMillis, long retryDelayMillis) {
      this.source = source;
      this.store = store;
      this.queue = queue;
      this.items = items;
      this.delayMillis = delayMillis;
      this.intervalMillis = intervalMillis;
      this.timeoutMillis = timeoutMillis;
      this.retryDelayMillis = retryDelayMillis;
      this.state.set(SyncState.IDLE);
   }

   public final void checkNotStopped() {
      // Only the STOPPED state leads to StateChecks.fail. IDLE and SYNCING return at once.
      if ((SyncState)this.state.get() != SyncState.STOPPED) {
         return;
      }

      StateChecks.fail("Service already shutdown");
   }

   public final void startSync() {
      this.checkNotStopped();
      // No new task is queued while SYNCING. Otherwise a TaskRunner built with this service and
      // code 14 is submitted, and the single-thread executor runs submitted jobs one after
      // another.
      if ((SyncState)this.state.get() == SyncState.SYNCING) {
         return;
      }

      TaskRunner runner = new TaskRunner(this, 14);
      this.executor.submit(runner);
   }
}
