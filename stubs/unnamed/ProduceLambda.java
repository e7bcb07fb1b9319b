// Stand-in for ChannelFlow's produce lambda (renamed into unnamed): the flow and the lambda data.
package unnamed;

public final class ProduceLambda {
    public final ChannelFlow flow;
    public final Object continuation;
    public final int kind;

    public ProduceLambda(ChannelFlow flow, Object continuation, int kind) {
        this.flow = flow;
        this.continuation = continuation;
        this.kind = kind;
    }
}
