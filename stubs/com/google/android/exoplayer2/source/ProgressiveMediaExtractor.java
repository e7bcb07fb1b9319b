// Stand-in for ExoPlayer 2's ProgressiveMediaExtractor (not served here): only the members this project calls.
package com.google.android.exoplayer2.source;

public interface ProgressiveMediaExtractor {
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(com.google.android.exoplayer2.analytics.PlayerId playerId);
    }
}
