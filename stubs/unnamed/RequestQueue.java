// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: its request queue, which EventTracker2 takes as its NetworkClient (TaskRunner2.initializeSdk).
package unnamed;

public class RequestQueue extends NetworkClient {
    public RequestQueue(int arg0) {
    }
}
