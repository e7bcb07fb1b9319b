// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The service a poller serves: whether to keep polling, and its config.
package unnamed;

public class PollingHost {
    public boolean polling;
    public final Config config = new Config();

    public boolean shouldPoll() {
        return polling;
    }

    /** Config values by key; none are stored here, so every read gives the default. */
    public static class Config {
        public Object get(Object defaultValue, String key) {
            return defaultValue;
        }
    }
}
