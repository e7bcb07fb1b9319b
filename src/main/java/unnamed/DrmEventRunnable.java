/*
 * Defers one DrmSessionEventListener dispatch until run, holding the dispatcher, the listener and
 * a kind code that selects which static EventDispatcher helper is called.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
   public final int kind;
   public final DrmSessionEventListener.EventDispatcher dispatcher;
   public final DrmSessionEventListener listener;

   public DrmEventRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int kind) {
      this.kind = kind;
      this.dispatcher = dispatcher;
      this.listener = listener;
   }

   @Override
   public final void run() {
      // Kinds 0, 1 and 2 call f, a and d; every other value, negative ones included, calls b.
      switch (this.kind) {
         case 0:
            DrmSessionEventListener.EventDispatcher.f(this.dispatcher, this.listener);
            break;
         case 1:
            DrmSessionEventListener.EventDispatcher.a(this.dispatcher, this.listener);
            break;
         case 2:
            DrmSessionEventListener.EventDispatcher.d(this.dispatcher, this.listener);
            break;
         default:
            DrmSessionEventListener.EventDispatcher.b(this.dispatcher, this.listener);
      }
   }
}
