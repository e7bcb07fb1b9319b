// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Play services measurement: a scheduled step that can be cancelled.
package unnamed;

public interface ScheduledTask {
    void cancel();
}
