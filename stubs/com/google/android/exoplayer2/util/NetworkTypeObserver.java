// Stand-in for ExoPlayer 2's NetworkTypeObserver (not served here): only the members this project calls.
// ExoPlayer is not used here, so nothing creates these objects and these steps never run.
package com.google.android.exoplayer2.util;

public final class NetworkTypeObserver {
    private NetworkTypeObserver() {
    }

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }

    public static void a(NetworkTypeObserver observer, Listener listener) {
    }
}
