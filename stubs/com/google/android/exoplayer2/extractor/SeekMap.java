// Stand-in for com.google.android.exoplayer2.extractor.SeekMap (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public interface SeekMap {
    public static class SeekPoints {
        public java.lang.Object first;
        public com.google.android.exoplayer2.extractor.SeekPoint second;
        public SeekPoints(com.google.android.exoplayer2.extractor.SeekPoint arg0, com.google.android.exoplayer2.extractor.SeekPoint arg1) {
        }
        public SeekPoints(com.google.android.exoplayer2.extractor.SeekPoint arg0) {
        }
    }
    public static class Unseekable {
        public Unseekable(long arg0) {
        }
    }
    default long getDurationUs() {
        return 0;
    }
    default com.google.android.exoplayer2.extractor.SeekMap.SeekPoints getSeekPoints(long arg0) {
        return null;
    }
    default boolean isSeekable() {
        return false;
    }
}
