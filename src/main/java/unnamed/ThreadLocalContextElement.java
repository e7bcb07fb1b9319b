/*
 * A coroutine context element that puts value into a ThreadLocal while a coroutine runs on a
 * thread. updateThreadContext sets value and returns the previous contents, and
 * restoreThreadContext writes that returned object back, so the two calls must be paired using
 * that object. The key is built from the ThreadLocal, and get and minusKey compare only against
 * that key.
 */
package unnamed;

public final class ThreadLocalContextElement implements ThreadContextElement {
   public final Object value;
   public final ThreadLocal threadLocal;
   public final ThreadLocalKey key;

   public ThreadLocalContextElement(Object value, ThreadLocal threadLocal) {
      this.value = value;
      this.threadLocal = threadLocal;
      this.key = new ThreadLocalKey(threadLocal);
   }

   @Override
   public CoroutineContextElement minusKey(ContextKey other) {
      CoroutineContextElement result;
      if (this.key.equals(other)) {
         // Removing this element's own key leaves EmptyContext; removing any other key leaves this
         // element unchanged.
         result = EmptyContext.INSTANCE;
      } else {
         result = this;
      }

      return result;
   }

   @Override
   public ContextElement get(ContextKey other) {
      if (this.key.equals(other)) {
         return this;
      }

      return null;
   }

   @Override
   public CoroutineContextElement plus(CoroutineContextElement context) {
      return CoreUtils.filterByKeyWith(this, context);
   }

   @Override
   public Object fold(Object initial, FoldOperation operation) {
      // A single element folds by applying the operation once, to the initial value and this
      // element.
      return operation.invoke(initial, this);
   }

   @Override
   public ContextKey getKey() {
      return this.key;
   }

   @Override
   public void restoreThreadContext(CoroutineContextElement context, Object oldState) {
      this.threadLocal.set(oldState);
   }

   @Override
   public Object updateThreadContext(CoroutineContextElement context) {
      ThreadLocal local = this.threadLocal;
      // The previous value may be null if the ThreadLocal was never set; it is returned as is and
      // put back unchanged on restore.
      Object oldState = local.get();
      local.set(this.value);
      return oldState;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ThreadLocal(value=");
      builder.append(this.value);
      builder.append(", threadLocal = ");
      builder.append(this.threadLocal);
      builder.append(')');
      return builder.toString();
   }
}
