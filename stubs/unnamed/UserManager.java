// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: the user manager.
package unnamed;

public class UserManager {
    public UserDataSource dataSource = new LocalUserDataSource();

    public void onApiError(ApiError error) {
        HelpshiftLogger.warn("UsrMngr", "API error: " + error, null);
    }
}
