/*
 * Runnable that holds a Va target and a mode; when run, mode 0 passes the target to Va.j and any
 * other mode passes it to Va.g.
 */
package unnamed;

import com.ironsource.Va;

public final class ActionRunner implements Runnable {
    public final int mode;
    public final Va target;

    public ActionRunner(Va va, int i) {
        this.mode = i;
        this.target = va;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Va va = this.target;
        switch (i) {
            case 0:
                Va.j(va);
                return;
            default:
                Va.g(va);
                return;
        }
    }
}
