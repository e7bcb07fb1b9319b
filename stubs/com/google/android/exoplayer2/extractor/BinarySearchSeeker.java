// Stand-in for ExoPlayer 2's BinarySearchSeeker (not served here): only the members this project calls.
package com.google.android.exoplayer2.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
