// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The setup scope of an HTTP client plugin: its config, and the hooks it registers handlers on (nothing runs them here).
package unnamed;

public class PluginSetup {
    public Object config;

    public void on(Object hook, Object handler) {
    }
}
