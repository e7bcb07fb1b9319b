/*
 * Takes a library response callback and hands it to the main activity's UI thread; it can also
 * reset its owner's pending frame count and the requested screen orientation.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class OrientationRequestListener implements com.facebook.q {

    public final FacebookConnectManager owner;

    public OrientationRequestListener(FacebookConnectManager manager) {
        this.owner = manager;
    }

    @Override
    public void a(com.facebook.y response) {
        // The response is wrapped in a TaskRunnable, so it is handled on the UI thread rather than
        // on the calling thread.
        RENRIRIO_Android_Main.activeInstance.runOnUiThread(
                new TaskRunnable(this, response, false, 24));
    }

    // Clears the pending state and lets the system choose the orientation again.
    public void restoreOrientation() {
        this.owner.pendingFrames = 0;
        RENRIRIO_Android_Main.activeInstance.setRequestedOrientation(-1);
    }
}
