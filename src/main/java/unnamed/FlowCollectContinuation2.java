/*
 * Continuation frame for a suspended FlowSource.collect call, holding its state label, saved
 * locals and the last resumed result.
 */
package unnamed;

public final class FlowCollectContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowSource flow;
   public Emitter emitter;
   public ValueHolder2 holder;
   public CollectorState state;
   public Object value;
   public final FlowSource owner;

   public FlowCollectContinuation2(FlowSource owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit set on label lets the re-entered collect tell a resumption of this frame from
      // a new call; this method returns COROUTINE_SUSPENDED every time.
      this.label |= Integer.MIN_VALUE;
      this.owner.collect(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
