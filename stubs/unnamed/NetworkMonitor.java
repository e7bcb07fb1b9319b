// Stand-in for the Helpshift SDK's network monitor (renamed into unnamed, not served): only the members the fragments
// use. isOnline() asks the device through the game's own check.
package unnamed;

public class NetworkMonitor {
    public boolean isOnline() {
        return ConnectivityCheck.networkState() != 0;
    }
}
