/*
 * Declares a value source that can be read through take, receive, select or an iterator, and
 * cancelled with a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface StreamSource
{
    public abstract Object select(StreamWaiter clause);
    public abstract void cancel(CancellationException cause);
    public abstract Object take();
    public abstract StreamIterator iterator();
    public abstract Object receive(ReceiveContinuation clause);
}
