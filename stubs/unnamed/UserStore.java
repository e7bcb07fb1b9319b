// Stand-in for the Helpshift SDK's user data store (renamed into unnamed, not served): only the members the fragments
// use. Values go to the key-value store in delegate; the user list is kept as set.
package unnamed;

import org.json.JSONArray;

public class UserStore {
    public KeyValueStore delegate;
    public JSONArray users;

    public UserStore(KeyValueStore delegate) {
        this.delegate = delegate;
    }

    public void putString(String key, String value) {
        this.delegate.put(value, key);
    }

    public void setUsers(JSONArray users) {
        this.users = users;
    }
}
