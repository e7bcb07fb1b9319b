// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: decides whether a request carries the day's heartbeat.
package unnamed;

public final class HeartBeatController implements HeartBeatSource {
    public Event storageProvider;
}
