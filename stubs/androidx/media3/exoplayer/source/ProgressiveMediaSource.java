// Stand-in for AndroidX Media3's ProgressiveMediaSource (not served here): only the members this project calls.
package androidx.media3.exoplayer.source;

public class ProgressiveMediaSource {
    public static final class Factory {
        public static ProgressiveMediaExtractor a(androidx.media3.extractor.ExtractorsFactory extractorsFactory, androidx.media3.exoplayer.analytics.PlayerId playerId) {
            throw new UnsupportedOperationException("Media3 is not available here");
        }
    }
}
