// Stand-in for ExoPlayer 2's Id3Decoder (not served here): only the members this project calls.
// ExoPlayer is not used here, so nothing creates these objects and these steps never run. a() is the predicate that decodes no frame.
package com.google.android.exoplayer2.metadata.id3;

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
