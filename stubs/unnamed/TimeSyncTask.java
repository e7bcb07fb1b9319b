// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class TimeSyncTask {
    public void checkNotStopped() {
    }
    public unnamed.ComponentHolder store;
    public java.lang.Object state;
    public java.lang.Object sequence;
    public long intervalMillis;
    public void startSync() {
    }
    public boolean timeoutMillis;
}
