// Stand-in for com.google.android.exoplayer2.extractor.ExtractorOutput (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public interface ExtractorOutput {
    TrackOutput track(int arg0, int arg1);
    void endTracks();
    void seekMap(SeekMap arg0);
}
