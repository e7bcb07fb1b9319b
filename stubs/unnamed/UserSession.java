// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The SDK's user session; as the poller's host it also answers whether to poll and holds the poll config.
package unnamed;

public class UserSession extends UserManager {
    public SdkController controller;
    public Object componentContainer;
    public Object pollingProperties;
    public SyncTrigger syncTrigger;

    public UserSession(Object persistence, Object eventTracker, Object musicPlayer, Object userEventBus, Object requestQueue,
            Object userProperties, Object analyticsEvent, Object eventBus) {
    }

    /** Sends a session event; nothing is sent here. */
    public void sendEvent(String name) {
    }
}
