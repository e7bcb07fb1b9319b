/*
 * Computes a value on the first getValue call and caches it, using double-checked locking. The
 * volatile read skips the lock once a value is set, and the re-check under the lock keeps two
 * threads from both running the initializer. Serialization writes an InitializedValue holding the
 * computed value, which forces the computation.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements LazyValue, Serializable {
  public Action2 initializer;

  public volatile Object _value;

  public final Object lock;

  public SynchronizedLazy(Action2 initializer) {
    this.initializer = initializer;
    this._value = UninitializedValue.INSTANCE;
    this.lock = this;
  }

  @Override
  public Object getValue() {
    Object result;
    Object current = this._value;
    UninitializedValue uninitialized = UninitializedValue.INSTANCE;
    if (current != uninitialized) {
      return current;
    }
    Object lockObject = this.lock;
    synchronized (lockObject) {
      result = this._value;
      if (result == uninitialized) {
        Action2 init = this.initializer;
        // If the initializer throws, _value stays uninitialized and the initializer is kept, so
        // the next getValue call tries again.
        Object computed = init.invoke();
        this._value = computed;
        result = computed;
        // Dropped after success so the initializer and anything it references can be released.
        this.initializer = null;
      }
    }
    return result;
  }

  @Override 
  public boolean isInitialized() {
    return this._value != UninitializedValue.INSTANCE;
  }

  @Override 
  public String toString() {
    // Checks initialization first, so toString never triggers the computation.
    return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
  }

  private final Object writeReplace() {
    return new InitializedValue(getValue());
  }
}
