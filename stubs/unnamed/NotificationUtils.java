// Stand-in for the Helpshift SDK's notification helper (renamed into unnamed, not served): only the members the
// fragments use. cancelAll removes the shown notifications posted under the given tag.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

public class NotificationUtils {
    public static void cancelAll(Context context, String tag) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (tag.equals(shown.getTag())) {
                manager.cancel(tag, shown.getId());
            }
        }
    }
}
