// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: the heartbeat source of a request.
package unnamed;

public interface HeartBeatSource {
}
