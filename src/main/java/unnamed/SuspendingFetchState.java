/*
 * Holds state for FetchOperations.fetch. invokeSuspend stores the value it is resumed with in
 * result, sets the top bit of resumeState while keeping its other bits, and calls fetch again with
 * this object and null for the other three arguments.
 */
package unnamed;

public final class SuspendingFetchState extends BaseContinuation {
   public int resumeState;
   public FetchRequest request;
   public FetchTarget target;
   public FetchResponse response;
   public FetchGuard guard;
   public Object result;

   public SuspendingFetchState(ContinuationRef completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= Integer.MIN_VALUE;
      return FetchOperations.fetch(null,null, null, this);
   }
}
