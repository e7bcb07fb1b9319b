// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Play services measurement: the app went to the background (when and after how long a session).
package unnamed;

public final class AppBackgroundState {
    public Object clockHolder;
    public long sessionDuration;
    public long timestampMillis;
}
