// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: sends the push token; the callback hears whether the server took it.
package unnamed;

public final class PushTokenSyncTask implements Runnable {
    public final EventTracker2 tracker;
    public final AuthenticatedCall call;
    public final UserProperties body;
    public final boolean retry;
    public final PushTokenCallback callback;
    public final UserManager userManager;

    public PushTokenSyncTask(EventTracker2 tracker, AuthenticatedCall call, UserProperties body, boolean retry,
            PushTokenCallback callback, UserManager userManager) {
        this.tracker = tracker;
        this.call = call;
        this.body = body;
        this.retry = retry;
        this.callback = callback;
        this.userManager = userManager;
    }

    @Override
    public void run() {
        int status;
        try {
            status = call.execute(body).statusCode;
        } catch (com.helpshift.network.exception.HSRootApiException e) {
            status = 0;
        }
        if (callback != null) {
            callback.onResult(status >= 200 && status < 300);
        }
    }
}
