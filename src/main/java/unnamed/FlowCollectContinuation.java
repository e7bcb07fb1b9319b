/*
 * Holds the resume value and a state word for a suspended Flow2.collect call; invokeSuspend stores
 * the result, sets bit 31 of state, re-enters collect with this object and then returns
 * ly.COROUTINE_SUSPENDED.
 */
package unnamed;

// Continuation used while suspended in Flow2.collect
public final class FlowCollectContinuation extends jx {
    public Object result;

    public int state;

    public final Flow2 collector;

    public FlowCollectContinuation(Flow2 flow, hx continuation) {
        super(continuation);
        collector = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state = state | 0x80000000;
        collector.collect(null, this);
        return ly.COROUTINE_SUSPENDED;
    }
}
