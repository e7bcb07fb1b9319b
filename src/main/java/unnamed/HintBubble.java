package unnamed;

import android.os.SystemClock;

/** The hint bubble of the table (game.hints): show(id) shows hint text id (6 = nothing to undo); shownCount counts them per deal. */
public final class HintBubble {
    public int hintId = -1, shownAt, shownCount;

    public final void show(int id) {
        hintId = id;
        shownAt = (int) SystemClock.uptimeMillis();
        shownCount++;
    }
}
