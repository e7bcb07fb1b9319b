/*
 * Base for flows backed by a channel, whose context, capacity and overflow policy are fixed at
 * construction. collect runs a collect lambda inside a coroutine scope. broadcastIn starts a
 * producer coroutine that runs the subclass's produce into a new channel. fuse merges new settings
 * into the current ones and asks the subclass, through create, for a new instance only when
 * something changed.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow implements FusibleFlow {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    public String getName() {
        return null;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The suspension marker is passed back unchanged so the caller waits; a scope that has
        // already finished is reported as EmptyResult.
        Object result = ScopeBuilders.coroutineScope(new CollectLambda(flowCollector, this, null, 0), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return EmptyResult.INSTANCE;
    }

    public Flow getSource() {
        return null;
    }

    public abstract Object produce(ProducerScope producerScope, Continuation continuation);

    public abstract ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    public StreamSource broadcastIn(CoroutineScope scope) {
        // A capacity of -3 becomes -2 before the channel is built; every other value passes
        // through unchanged.
        int i = this.capacity == -3 ? -2 : this.capacity;
        ProduceLambda block = new ProduceLambda(this, null, 1);
        Channel channel = ClampUtils.createChannel(i, 4, this.onBufferOverflow);
        CoroutineContext f = ContextUtils.newCoroutineContext(scope, this.context);
        ProducerCoroutine coroutine = new ProducerCoroutine(f, channel);
        coroutine.start(CoroutineStart.ATOMIC, coroutine, block);
        return coroutine;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int i, BufferOverflow overflow) {
        CoroutineContext plus = context.plus(this.context);

        // Only a SUSPEND request merges capacities and keeps the current policy; any other policy
        // replaces both. Own -3 keeps the request; otherwise a request of -3 takes own; otherwise
        // own -2 keeps the request, and a request of -2 takes own.
        if (overflow == BufferOverflow.SUSPEND) {
            if (this.capacity != -3) {
                if (i != -3) {
                    if (this.capacity != -2) {
                        if (i != -2) {
                            // Two real sizes add, e.g. 5 and 10 give 15; a sum that wraps negative
                            // is clamped to Integer.MAX_VALUE.
                            i += this.capacity;
                            if (i < 0) i = Integer.MAX_VALUE;
                        } else i = this.capacity;
                    }
                } else i = this.capacity;
            }
            overflow = this.onBufferOverflow;
        }
        return (Equality.areEqual(plus, this.context)
                && i == this.capacity
                && overflow == this.onBufferOverflow) ? this : create(plus, i, overflow);
    }

    @Override
    public String toString() {
        ArrayList<Object> list = new ArrayList(4);
        String name = getName();
        if (name != null) list.add(name);
        if (this.context != EmptyContext.INSTANCE) list.add("context=" + this.context);
        if (this.capacity != -3) list.add("capacity=" + this.capacity);
        if (this.onBufferOverflow != BufferOverflow.SUSPEND) list.add("onBufferOverflow=" + this.onBufferOverflow);
        return MathUtil.finishString(new StringBuilder(this.getClass().getSimpleName()).append('['), ListJoiner.joinToString(list, ", ", null, null, null, 62), ']');
    }
}
