// Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source;

public class MediaSource {
    public static class Factory {
    }
    public static class MediaPeriodId {
        public int adGroupIndex;
        public int adIndexInAdGroup;
    }
}
