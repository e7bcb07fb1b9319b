// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Estimates the process start time; timeSource gives the time source it reads.
package unnamed;

public class StartTimeProvider {
    /** The largest accepted gap between the estimate and the recorded start, in ns. */
    public static long maxStartOffsetNs = 60000000000L;

    public Action2 timeSource;
}
