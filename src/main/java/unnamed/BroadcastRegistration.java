package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * A receiver of one of the Facebook SDK's local broadcasts (kind 3: the access token changed;
 * kind 4: the profile changed). Either change reloads the player and friends (fetchFriends clears
 * them when there is no token any more).
 */
public final class BroadcastRegistration implements Runnable {

    public final FacebookConnectManager owner;
    public final int kind;
    public final Object manager;
    public final Object receiver;
    public boolean registered;

    public BroadcastRegistration(FacebookConnectManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.manager = LocalBroadcastManager.getInstance(RENRIRIO_Android_Main.activeInstance.getApplicationContext());
        this.receiver = new com.facebook.internal.g(this);
    }

    @Override
    public final void run() {
        owner.fetchFriends(kind == 3 ? "access_token_changed" : "profile_changed");
    }
}
