// Stand-in for AndroidX Media3's BinarySearchSeeker (not served here): only the members this project calls.
package androidx.media3.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
