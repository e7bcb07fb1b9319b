// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: the app process going to the foreground and background.
package unnamed;

public interface LifecycleCallback {
    void enable();

    void disable();

    void onStarted();

    void onStopped();
}
