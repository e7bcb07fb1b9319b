// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: how a batch file was closed (when, with how many events).
package unnamed;

public final class BatchCloseInfo {
    public long timestamp;
    public long eventCount;
}
