// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// R8 merged several SDK objects under this name: the time-sync cache's preferences (preferences), a Helpshift handler that posts steps (post) and the Ignite error report (reportError). Nothing here creates them.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MusicPlayer {
    public static MusicPlayer instance;

    public Object preferences;
    /** The SDK's app lifecycle tracker, installed once (TaskRunner2.initializeSdk). */
    public Object lifecycleTracker;
    public final Object owner;
    public final int kind;

    public MusicPlayer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public MusicPlayer(int kind, boolean flag) {
        this.owner = null;
        this.kind = kind;
    }

    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void reportError(Object type, Object error) {
        android.util.Log.e("Ignite", type + ": " + error);
    }
}
