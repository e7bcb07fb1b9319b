// Stand-in for androidx.core's NotificationManagerCompat (not served here): only the members this project calls.
// Posts through the framework NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    public final Context a;
    public final NotificationManager manager;

    public NotificationManagerCompat(Context context) {
        this.a = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Posts notification under id (no tag). */
    public void b(Notification notification, int id) {
        manager.notify(null, id, notification);
    }
}
