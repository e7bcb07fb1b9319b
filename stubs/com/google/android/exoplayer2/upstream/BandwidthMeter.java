// Stand-in for com.google.android.exoplayer2.upstream.BandwidthMeter (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.upstream;

public class BandwidthMeter {
    public static class EventListener {
    }
}
