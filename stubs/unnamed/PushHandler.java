// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: the push token manager. There is no Helpshift server here: the token is kept in its store
// (userProperties, also storage's value), the bridge keeps the values sent to it, and no registration runs.
package unnamed;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushHandler {
    public UserProperties userProperties = new UserProperties(2);
    public ValueHolder storage = new ValueHolder(userProperties);
    public AbstractBridgeHandler bridge = new Bridge();
    public Runner taskRunner = new Runner();
    public NotificationHandler notificationHandler = new NotificationHandler();

    public static final class Runner {
        public Object executor;
    }

    /** The SDK's bridge to its web side: the values sent to it (push_token_synced, push_unread_count ...). */
    public static final class Bridge extends AbstractBridgeHandler {
        private JSONObject values = new JSONObject();

        @Override
        public synchronized JSONObject getJsonObject() throws JSONException {
            return new JSONObject(values.toString());
        }

        @Override
        public synchronized void sendJson(JSONObject json) {
            values = json;
        }

        @Override
        public HashMap getParams() {
            return new HashMap();
        }

        @Override
        public boolean isEnabled() {
            return false;
        }
    }

    public boolean isTokenValid() {
        return false;
    }

    public boolean canRegister() {
        return false;
    }

    public void resetToken() {
    }

    public void refreshToken() {
    }
}
