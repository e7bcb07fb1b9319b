// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Holds the current config; current() gives the entry whose value is in effect.
package unnamed;

public class ConfigHolder {
    public Entry entry = new Entry();

    public Entry current() {
        return entry;
    }

    public static class Entry {
        public Object value;
    }
}
