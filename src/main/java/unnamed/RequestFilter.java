package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * The batch callback of FacebookConnectManager.fetchFriends: once both graph requests are done,
 * the dimmed overlay drawn while they ran is taken down.
 */
public final class RequestFilter {
    public final int kind;

    public RequestFilter(int kind) {
        this.kind = kind;
    }

    public final void onBatchCompleted(com.facebook.x batch) {
        if (RENRIRIO_Android_Main.game != null && RENRIRIO_Android_Main.game.facebook != null) {
            RENRIRIO_Android_Main.game.facebook.pendingFrames = 0;
        }
    }
}
