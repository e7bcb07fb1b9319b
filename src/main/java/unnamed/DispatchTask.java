/*
 * Runnable with two uses, chosen by the constructor. Built with a consume-once listener, it
 * removes that listener from its bus's handlers under the handler list's lock. Built with an Ea
 * target, it calls one of two static Ea methods, chosen by kind.
 */
package unnamed;

import com.ironsource.Ea;

public final class DispatchTask implements Runnable {
    public final Ea target;
    public final int kind;

    public DispatchTask(Ea ea, int kind) {
        this.kind = kind;
        this.target = ea;
    }

    /** A consume-once listener's task (ConsumeOnceListener.dispatchOnce), tagged with its hash. */
    public int tag;
    public ConsumeOnceListener source;

    /**
     * The target is left null and the listener is set, so run always takes the removal branch for
     * tasks built here.
     */
    public DispatchTask(int tag, int kind, Object source) {
        this.kind = kind;
        this.target = null;
        this.tag = tag;
        this.source = (ConsumeOnceListener) source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.source != null) {
            // The listener's event is consumed: the listener leaves its bus.
            synchronized (this.source.bus.handlers) {
                this.source.bus.handlers.remove(this.source);
            }
            return;
        }
        int currentKind = this.kind;
        Ea ea = this.target;
        // Kind 0 calls d; any other kind calls c.
        switch (currentKind) {
            case 0:
                Ea.d(ea);
                return;
            default:
                Ea.c(ea);
                return;
        }
    }
}
