// Stand-in for ExoPlayer 2's ProgressiveMediaSource (not served here): only the members this project calls.
package com.google.android.exoplayer2.source;

public class ProgressiveMediaSource {
    public static final class Factory {
        public static ProgressiveMediaExtractor a(com.google.android.exoplayer2.extractor.ExtractorsFactory extractorsFactory, com.google.android.exoplayer2.analytics.PlayerId playerId) {
            throw new UnsupportedOperationException("ExoPlayer is not available here");
        }
    }
}
