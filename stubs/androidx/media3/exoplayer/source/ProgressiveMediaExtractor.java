// Stand-in for AndroidX Media3's ProgressiveMediaExtractor (not served here): only the members this project calls.
package androidx.media3.exoplayer.source;

public interface ProgressiveMediaExtractor {
    interface Factory {
        ProgressiveMediaExtractor createProgressiveMediaExtractor(androidx.media3.exoplayer.analytics.PlayerId playerId);
    }
}
