// Stand-in for AndroidX Media3's FlacStreamMetadata (not served here): only the members this project calls.
// A FLAC stream's sample rate; getSampleNumber turns a time in microseconds into a sample index.
package androidx.media3.extractor;

public class FlacStreamMetadata {
    public final int sampleRate;

    public FlacStreamMetadata(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long getSampleNumber(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
