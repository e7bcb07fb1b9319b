/*
 * Holds a host, a lock and a callback, and close runs whichever action onClose holds, an
 * ActionImpl built with 4 unless it is replaced.
 */
package unnamed;

import java.io.Closeable;

public final class ScopedResource implements Closeable {

    public final Host host;

    public final Object lock;
    public final Callback1 callback;
    public Action2 onClose;

    public ScopedResource(Host host, Object lock, Callback1 callback) {
        this.host = host;
        this.lock = lock;
        this.callback = callback;
        this.onClose = new ActionImpl(4);
    }

    @Override
    public final void close() {
        this.onClose.invoke();
    }
}
