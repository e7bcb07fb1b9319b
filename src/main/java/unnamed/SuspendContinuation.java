/*
 * Continuation object for a suspending Flow.execute call: it stores the resumed value, marks its
 * label and re-enters execute with itself.
 */
package unnamed;

import java.io.IOException;

public final class SuspendContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public final Flow flow;

  public SuspendContinuation(Flow flow, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object obj) throws IOException {
    this.result = obj;
    // Setting the top bit marks this call as a resume, following the Kotlin state-machine
    // convention, so execute continues from the stored label.
    this.label |= Integer.MIN_VALUE;
    return this.flow.execute(null, this);
  }
}
