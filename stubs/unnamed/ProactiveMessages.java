// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Helpshift's proactive message screen. Helpshift is not installed here, so nothing shows.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ProactiveMessages {
    public static void show(Context context, HashMap config, boolean proactive) {
    }
}
