// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: a call made with the user's credentials; its answer is the network client's (not sent here).
package unnamed;

public final class AuthenticatedCall {
    public final Object call;
    public final UserManager userManager;
    public final NetworkClient client;
    public final boolean localUser;
    public final Object userState;

    public AuthenticatedCall(Object call, UserManager userManager, NetworkClient client, boolean localUser, Object userState) {
        this.call = call;
        this.userManager = userManager;
        this.client = client;
        this.localUser = localUser;
        this.userState = userState;
    }

    /** A failed call throws (the callers catch HSRootApiException). */
    public NetworkClient.Response execute(UserProperties body) throws com.helpshift.network.exception.HSRootApiException {
        String url = call instanceof EndpointCall ? ((EndpointCall) call).url : String.valueOf(call);
        return NetworkClient.execute(new HttpRequest(url, 1, String.valueOf(body), null));
    }
}
