// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Holds the handler of the playback thread and the future that receives the prepared track groups.
package unnamed;

import android.os.Handler;

import com.google.common.util.concurrent.SettableFuture;

public class PlaybackController {
    public Handler handler;
    public final SettableFuture<Object> trackGroupsFuture = SettableFuture.create();
}
