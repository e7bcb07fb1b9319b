// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: the push token manager (nothing creates it here: Helpshift is not installed).
package unnamed;

public final class PushHandler {
    public UserProperties userProperties;
    public ValueHolder storage;
    public AbstractBridgeHandler bridge;
    public Runner taskRunner;
    public NotificationHandler notificationHandler;

    public static final class Runner {
        public Object executor;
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
