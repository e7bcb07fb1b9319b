// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Sets its flag when run (it is told of a cancellation).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class FlagRunnable implements Runnable {
    public final AtomicBoolean flag;
    public final int kind;

    public FlagRunnable(AtomicBoolean flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    public void run() {
        flag.set(true);
    }
}
