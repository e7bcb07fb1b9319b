// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Helpshift's "rate the app" action. Helpshift is not installed here, so nothing opens.
package unnamed;

import android.content.Context;

public final class AppRater {
    public static void rate(Context context) {
    }
}
