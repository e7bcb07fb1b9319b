// Stand-in for kotlinx.coroutines' ChannelFlowBuilder (renamed into unnamed): the block and the channel settings.
package unnamed;

public final class BlockFlow {
    public final Object block;
    public final Object scope;
    public final Object context;
    public final int capacity;
    public final OverflowStrategy onBufferOverflow;

    public BlockFlow(Object block, Object scope, Object context, int capacity, OverflowStrategy onBufferOverflow) {
        this.block = block;
        this.scope = scope;
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }
}
