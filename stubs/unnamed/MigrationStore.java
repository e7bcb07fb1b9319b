// Stand-in for the Helpshift SDK's migration state (renamed into unnamed, not served): only the members the fragments
// use: the migration preferences and the store the device id is read from.
package unnamed;

import android.content.SharedPreferences;

public class MigrationStore {
    public SharedPreferences prefs;
    public UserStore storage;
}
