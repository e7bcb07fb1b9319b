package unnamed;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;

/**
 * The Facebook login callback and the "me/friends" graph callback of FacebookConnectManager. A
 * login that succeeds loads the player and the friends; a cancelled or failed login leaves the
 * game signed out (loginStatus -1) and drops the command that waited for the login.
 */
public final class LoginCallbackListener implements FacebookCallback, com.facebook.o {

    public final FacebookConnectManager manager;

    public LoginCallbackListener(FacebookConnectManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object result) {
        FacebookConnectManager.loginStatus = 1;
        // the throttle of fetchFriends must not hold back the first load after a login
        manager.lastRefreshTime = (int) (System.currentTimeMillis() / 1000L) - 300;
        manager.fetchFriends("login");
    }

    @Override
    public final void onCancel() {
        RENRIRIO_Android_Application.logWarning("[Facebook] login cancelled");
        signedOut();
    }

    @Override
    public final void onError(FacebookException error) {
        RENRIRIO_Android_Application.logError("[Facebook] login error: " + error.getMessage());
        signedOut();
    }

    public final void signedOut() {
        FacebookConnectManager.loginStatus = -1;
        FacebookConnectManager.slotCodes[1] = 0;
        FacebookConnectManager.slotCodes[0] = 0;
        manager.pendingFrames = 0;
    }

    /** The answer of the "me/friends" request. */
    @Override
    public final void a(com.facebook.y response) {
        if (response.c != null || response.b == null) {
            manager.friendsLoadState = 2;
            return;
        }
        manager.onFriendsResponse(response);
    }
}
