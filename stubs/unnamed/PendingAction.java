// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The next poll of a poller.
package unnamed;

public class PendingAction implements Runnable {
    public final PollingMediaClock poller;
    public final int kind;

    public PendingAction(PollingMediaClock poller, int kind) {
        this.poller = poller;
        this.kind = kind;
    }

    public void run() {
    }
}
