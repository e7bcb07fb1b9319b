// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: a trigger that fires after a delay; target fires it.
package unnamed;

public final class DelayedTrigger {
    public final Target target;

    public DelayedTrigger(Target target) {
        this.target = target;
    }

    public interface Target {
        void fire();
    }
}
