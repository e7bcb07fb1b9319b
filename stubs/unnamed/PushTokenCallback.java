// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: told whether a push token sync went through.
package unnamed;

public interface PushTokenCallback {
    void onResult(boolean synced);
}
