// Stand-in for com.google.android.exoplayer2.extractor.ExtractorInput (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public class ExtractorInput {
    public long getPosition() {
        return 0;
    }
}
