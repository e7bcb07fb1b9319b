// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: where the signed-in user's data is read (nobody is signed in here).
package unnamed;

import java.util.HashMap;

public class UserDataSource {
    public Object getUserState() {
        return null;
    }

    public boolean isLoggedOut() {
        return true;
    }

    /** The values stored under the given keys (none here), by their short names. */
    public HashMap<String, String> readValues(HashMap<String, String> keys) {
        return new HashMap<>();
    }
}
