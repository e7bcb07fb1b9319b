/*
 * Wraps a supplier so that the delegate's get() runs at most once, and caches the result for every
 * later call using double-checked locking on a private lock. The flag, lock and cached value are
 * transient, so a deserialized copy starts uninitialized and asks the delegate again.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier2 implements ObjectProvider, Serializable {
   private static final long serialVersionUID = 0L;
   /**
    * Volatile so that the unsynchronized fast path sees a value written before this flag was set.
    */
   public transient volatile boolean initialized;
   public final ObjectProvider delegate;
   public transient Object lock = new Object();
   public transient Object value;

   public MemoizingSupplier2(ObjectProvider delegate) {
      // Fails at once with NullPointerException when the delegate is null.
      delegate.getClass();
      this.delegate = delegate;
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      // The lock is transient and is not restored by deserialization, so it must be recreated
      // here; otherwise get() would synchronize on null.
      this.lock = new Object();
   }

   public Object get() {
      if (!this.initialized) {
         Object lock = this.lock;
         synchronized(lock) {
            if (!this.initialized) {
               Object result = this.value = this.delegate.get();
               // Set only after the value is stored, so a thread that sees true also sees the
               // value.
               this.initialized = true;
               return result;
            }
         }
      }

      return this.value;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Suppliers.memoize(");
      Object description;
      if (this.initialized) {
         StringBuilder valueBuilder = new StringBuilder("<supplier that returned ");
         description = this.value;
         valueBuilder.append(description);
         valueBuilder.append(">");
         description = valueBuilder.toString();
      } else {
         description = this.delegate;
      }

      builder.append(description);
      builder.append(")");
      return builder.toString();
   }
}
