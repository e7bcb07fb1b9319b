/*
 * Continuation that, when resumed, stores the result, sets the sign bit of labelBits and calls
 * worker.run with itself, returning whatever that call returns.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
    public final SuspendWorker worker;

    public Object result;
    public int labelBits;

    public BufferState buffer;
    public SuspendWorker frame;

    public ResumableContinuation(final SuspendWorker aWorker, final ContinuationImpl aNext) {
        super(aNext);
        worker = aWorker;
    }

    @Override
    public Object invokeSuspend(Object aResult) {
        result = aResult;
        labelBits |= 0x80000000 /* Integer.MIN_VALUE */;
        return worker.run(this);
    }
}
