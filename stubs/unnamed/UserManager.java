// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: the user manager. The fragments name it UserSession too (TaskRunner2 passes its UserSession where EventTracker2
// takes a UserManager), so UserSession extends it; as the notification poller's host it is a PollingHost.
package unnamed;

public class UserManager extends PollingHost {
    public UserDataSource dataSource = new LocalUserDataSource();

    public void onApiError(ApiError error) {
        HelpshiftLogger.warn("UsrMngr", "API error: " + error, null);
    }
}
