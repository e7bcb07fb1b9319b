// Stand-in for the Helpshift SDK's key-value storage (renamed into unnamed, not served): only the members the
// fragments use. Values live in memory.
package unnamed;

import java.util.HashMap;

public class KeyValueStore {
    private final HashMap<String, Object> values = new HashMap<>();

    public synchronized Object get(String key) {
        return this.values.get(key);
    }

    public synchronized void put(Object value, String key) {
        this.values.put(key, value);
    }

    public synchronized void remove(String key) {
        this.values.remove(key);
    }
}
