// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Records client metrics of the event store (dropped events).
package unnamed;

public interface MetricsRecorder {
}
