// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Posts the SDK's notifications; settings keeps the notification values set at install.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class NotificationHelper {
    public Handler executor = new Handler(Looper.getMainLooper());
    public final Settings settings = new Settings();

    public static class Settings {
        public final HashMap values = new HashMap();

        public void putString(String key, String value) {
            values.put(key, value);
        }

        public void putInt(String key, int value) {
            values.put(key, value);
        }
    }
}
