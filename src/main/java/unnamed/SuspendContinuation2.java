/*
 * Continuation for Operation.execute with fields that keep values across a suspension. On resume
 * it stores the result and sets the top bit of resultFlags (Integer.MIN_VALUE). It then calls the
 * owner's execute again with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationImpl {

    public ImageRequestOptions savedOptions;
    public Object result;
    public int resultFlags;
    public Operation savedOperation;

    public OperationEntry savedEntry;
    public OperationContext savedContext;
    public OperationInput savedInput;

    public final Operation owner;
    public OperationState savedState;
    public int savedInt;
    public Object savedObject;

    public SuspendContinuation2(Operation operation, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, null, null, this);
    }
}
