// Stand-in for ChannelFlow's collect lambda (renamed into unnamed): the collector, the flow and the lambda data.
package unnamed;

public final class CollectLambda {
    public final FlowCollector collector;
    public final ChannelFlow flow;
    public final Object continuation;
    public final int kind;

    public CollectLambda(FlowCollector collector, ChannelFlow flow, Object continuation, int kind) {
        this.collector = collector;
        this.flow = flow;
        this.continuation = continuation;
        this.kind = kind;
    }
}
