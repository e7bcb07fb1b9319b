// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A policy callback of the back-pressure strategy; DEFAULT does nothing.
package unnamed;

public class ThresholdPolicy {
    public static final ThresholdPolicy DEFAULT = new ThresholdPolicy();
}
