/*
 * A HandlerThread whose only addition is a constructor that takes the thread name.
 */
package unnamed;

import android.os.HandlerThread;

public final class NamedHandlerThread extends HandlerThread {
   public NamedHandlerThread(String name) {
      super(name);
   }
}
