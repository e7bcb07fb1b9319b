/*
 * Request callback that wraps itself and the response in a TaskRunnable and posts it to the UI
 * thread of the currently active main activity, rather than acting on the calling thread.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class UiThreadRequestCallback implements com.facebook.o {
    public final FacebookConnectManager listener;

    public UiThreadRequestCallback(FacebookConnectManager aListener) {
        listener = aListener;
    }

    @Override
    public void a(com.facebook.y response) {
        final var activity = RENRIRIO_Android_Main.activeInstance;
        activity.runOnUiThread(new TaskRunnable(this, response, false, 25));
    }
}
