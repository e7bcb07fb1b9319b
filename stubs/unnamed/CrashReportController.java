// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

import android.content.Context;

public class CrashReportController {
    public final UserMetadata userMetadata = new UserMetadata();
    public Context context;

    /** The user data kept for crash reports; registration holds the custom keys. */
    public static class UserMetadata {
        public Object registration = new CustomKeyStore();
    }
}
