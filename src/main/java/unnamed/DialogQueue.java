package unnamed;

import java.util.ArrayList;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/** Messages waiting to be shown one at a time over the table (game.pendingDialogs), as plain alerts. */
public final class DialogQueue {
    public ArrayList pending = new ArrayList();

    public final void clearAll() {
        pending.clear();
    }

    public final boolean hasPending() {
        return pending.size() != 0;
    }

    public final void showNext() {
        if (pending.size() != 0) {
            RENRIRIO_Android_Main.game.showDialog((String) pending.remove(0));
        }
    }
}
