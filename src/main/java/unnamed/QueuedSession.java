/*
 * BaseSession subclass whose five state checks all return true unconditionally. This class never
 * reads or assigns its label, handler and queue fields.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueuedSession extends BaseSession {

    private static final long serialVersionUID = -176083308134819629L;
    public String label;
    public DelegatingLogger handler;
    public LinkedBlockingQueue queue;

    @Override
    public final boolean isActive() {
        return true;
    }
    @Override
    public final boolean isEnabled() {
        return true;
    }
    @Override
    public final boolean isOpen() {
        return true;
    }
    @Override
    public final boolean isReady() {
        return true;
    }
    @Override
    public final boolean isRecording() {
        return true;
    }
}
