// Stand-in for io.bidmachine.nativead.tasks.i (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.nativead.tasks;

public class i {
    /** Told when the task has run. */
    public Listener d;

    public interface Listener {
        void d(i task);
    }
}
