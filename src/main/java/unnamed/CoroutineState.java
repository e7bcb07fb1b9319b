/*
 * Saved state for a suspending call to CacheListener.process. The fields keep that call's locals
 * across a suspension, and invokeSuspend stores the resumed result and re-enters process with this
 * object.
 */
package unnamed;

public final class CoroutineState extends ContinuationImpl {
   public int label;
   public Object result;
   public int suspendFlags;
   public BufferSource source;
   public Appendable out;
   public AutoCloseable resource;
   public BufferData collector;
   public int index;

   public CoroutineState(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendFlags |= Integer.MIN_VALUE;
      return CacheListener.process(null, null, 0, 0, this);
   }
}
