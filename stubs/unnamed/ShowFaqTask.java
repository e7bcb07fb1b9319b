// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Helpshift's task that opens an FAQ section (kind 1) or a single FAQ (kind 0). Helpshift is not installed
// here, so it opens nothing.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ShowFaqTask implements Runnable {
    public final HashMap config;
    public final Context context;
    public final String id;
    public final int kind;

    public ShowFaqTask(HashMap config, Context context, String id, int kind) {
        this.config = config;
        this.context = context;
        this.id = id;
        this.kind = kind;
    }

    public void run() {
    }
}
