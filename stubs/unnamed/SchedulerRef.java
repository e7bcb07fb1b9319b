// Stand-in for Play services measurement's scheduled-task handle (renamed into unnamed, not served): only the members
// the fragments use. Nothing is scheduled here, so cancel() has nothing to stop.
package unnamed;

public class SchedulerRef {
    public void cancel() {
    }
}
