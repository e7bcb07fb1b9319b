// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Shows one of the SDK's notifications (kind 1: the debug-logging notice); no notification is shown here.
package unnamed;

public class NotificationTask implements Runnable {
    public final NotificationHelper helper;
    public final int kind;

    public NotificationTask(NotificationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    public void run() {
    }
}
