// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: shows its notifications (nothing creates it here: Helpshift is not installed).
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class NotificationHandler {
    public UserProperties userProperties;
    public UserProperties deviceProperties;

    public boolean shouldShow(Map data, String notificationId, String analyticsId, long time) {
        return false;
    }

    public void handlePush(String encodedPayload, JSONObject inAppData, String notificationId, String analyticsId, long time) {
    }

    public void handleInApp(JSONObject notification) {
    }

    public void handleFailure(long time, String notificationId, String analyticsId) {
    }

    public void sendEvent(String name, HashMap data) {
    }

    public void showMessage(String text, boolean fromPush) {
    }
}
