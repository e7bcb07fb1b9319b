// Stand-in for AndroidX Media3's NetworkTypeObserver (not served here): only the members this project calls.
// Media3 is not used here, so nothing creates these objects and these steps never run.
package androidx.media3.common.util;

public final class NetworkTypeObserver {
    private NetworkTypeObserver() {
    }

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public static void a(NetworkTypeObserver observer, Listener listener) {
    }
}
