// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A time read from the synced clock: the time in ms and how long ago the last sync was (null without one).
package unnamed;

public class TimeResult {
    public final Long sinceLastSync;
    public final long time;

    public TimeResult(Long sinceLastSync, long time) {
        this.sinceLastSync = sinceLastSync;
        this.time = time;
    }
}
