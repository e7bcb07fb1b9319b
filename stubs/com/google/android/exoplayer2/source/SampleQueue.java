// Stand-in for ExoPlayer 2's SampleQueue (not served here): only the members this project calls.
// ExoPlayer is not used here, so nothing creates these objects and these steps never run.
package com.google.android.exoplayer2.source;

public final class SampleQueue {
    private SampleQueue() {
    }

    public static void a(Object sampleEntry) {
    }
}
