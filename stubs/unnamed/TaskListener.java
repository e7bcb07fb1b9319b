// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// BidMachine native ads: told when a task has run (SuspendTask case 3).
package unnamed;

public interface TaskListener {
    void handle(io.bidmachine.nativead.tasks.d task);
}
