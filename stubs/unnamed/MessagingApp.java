// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: the app Firebase Messaging runs for (name, context, options).
package unnamed;

import android.content.Context;

public final class MessagingApp {
    public String name = "[DEFAULT]";
    public Context context;
    public Options options = new Options();

    public void ensureActive() {
        if (context == null) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public static final class Options {
        public String applicationId;
        public String apiKey;
    }
}
