/*
 * Waits for every Deferred in an array. awaitAll starts each job, attaches one ChildHandle per job
 * that shares a single cancellable continuation, and returns that continuation's result. The count
 * of unfinished jobs lives in a volatile int that is changed atomically through a static
 * AtomicIntegerFieldUpdater, so no per-instance AtomicInteger is needed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DeferredAwaiter {
   // Bound to the volatile counter below by its field name.
   public static final AtomicIntegerFieldUpdater notCompletedCountUpdater;
   public final Deferred[] deferreds;
   private volatile int notCompletedCount$volatile;

   static {
      notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(DeferredAwaiter.class, "notCompletedCount$volatile");
   }

   public DeferredAwaiter(Deferred[] deferreds) {
      this.deferreds = deferreds;
      // The count starts at the number of jobs; an empty array starts it at 0.
      this.notCompletedCount$volatile = deferreds.length;
   }

   public final Object awaitAll(ContinuationImpl continuation) {
      Releasable cont = new Releasable(1, CoroutineUtils.intercept(continuation));
      cont.activate();
      Deferred[] deferreds = this.deferreds;
      int count = deferreds.length;
      ChildHandle[] handles = new ChildHandle[count];
      int index = 0;

      for(int i = 0; i < count; ++i) {
         Deferred deferred = deferreds[i];
         ((Job)deferred).start();
         ChildHandle handle = new ChildHandle(this, cont);
         handle.handle = Jobs.invokeOnCompletion(deferred, true, handle);
         handles[i] = handle;
      }

      DisposeHandlersOnCancel disposer = new DisposeHandlersOnCancel(handles);

      // Every node gets the shared disposer so a cancellation can release all completion handlers.
      while(index < count) {
         ChildHandle handle = handles[index];
         handle.getClass();
         UnsafeAccess.UNSAFE.putObjectVolatile(handle, ChildHandle.disposerOffset, disposer);
         ++index;
      }

      // If the continuation is already finished once all handlers are attached, every handler is
      // disposed immediately. Otherwise the disposer is stored on the continuation so that it can
      // release the handlers later.
      if (!(cont.state() instanceof Incomplete)) {
         disposer.disposeAll();
      } else {
         cont.setDisposer(disposer);
      }

      return cont.getResult();
   }
}
