// Stand-in for kotlinx.coroutines' ProducerCoroutine (renamed into unnamed): holds its context and channel; no
// coroutine runs in this stand-in, so start records the block and the receive side has nothing to give.
package unnamed;

import java.util.concurrent.CancellationException;

public final class ProducerCoroutine implements StreamSource {
    public final CoroutineContext context;
    public final Channel channel;
    public Object block;
    public boolean cancelled;

    public ProducerCoroutine(CoroutineContext context, Channel channel) {
        this.context = context;
        this.channel = channel;
    }

    public void start(CoroutineStart start, Object receiver, Object block) {
        this.block = block;
    }

    public Object select(StreamWaiter clause) {
        return null;
    }

    public void cancel(CancellationException cause) {
        cancelled = true;
    }

    public Object take() {
        return null;
    }

    public StreamIterator iterator() {
        return null;
    }

    public Object receive(ReceiveContinuation clause) {
        return null;
    }
}
