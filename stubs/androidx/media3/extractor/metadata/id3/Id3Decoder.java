// Stand-in for AndroidX Media3's Id3Decoder (not served here): only the members this project calls.
// Media3 is not used here, so nothing creates these objects and these steps never run. a() is the predicate that decodes no frame.
package androidx.media3.extractor.metadata.id3;

public final class Id3Decoder {
    private Id3Decoder() {
    }

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
