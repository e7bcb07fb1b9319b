// Stand-in for com.google.android.exoplayer2.extractor.ExtractorOutput (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public interface ExtractorOutput {
    java.lang.Object track(int arg0, int arg1);
    java.lang.Object endTracks();
    java.lang.Object seekMap(com.google.android.exoplayer2.extractor.SeekMap arg0);
}
