// Stand-in for com.google.android.exoplayer2.upstream.BandwidthMeter (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    interface EventListener {
        final class EventDispatcher {
            /** R8-renamed body of the bandwidth-sample event of listener entry a. */
            public static void a(a entry, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
            }
        }
    }
}
