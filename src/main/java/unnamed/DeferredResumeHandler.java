/*
 * A completion handler that, when the owning job finishes, reads the job's final state and offers
 * it to a select continuation.
 */
package unnamed;

public final class DeferredResumeHandler extends CompletionNode {
    public final JobBase owner;
    public final SelectTarget continuation;
    public DeferredResumeHandler(JobBase owner, SelectTarget continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }
    
    @Override
    public final void onCompletion(Throwable cause) {
        JobBase job = this.owner;
        Object state = job.getState();
        // A failed state is passed on as it is, so the selector sees the failure; any other state
        // is unboxed first.
        Object result = !(state instanceof FailedState) ? JobStates.unbox(state) : state;
        this.continuation.trySelect(job, result);
    }
}
