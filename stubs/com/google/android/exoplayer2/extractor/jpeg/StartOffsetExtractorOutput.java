// Stand-in for com.google.android.exoplayer2.extractor.jpeg.StartOffsetExtractorOutput (ExoPlayer 2, not served here): only the
// members the fragments use.
package com.google.android.exoplayer2.extractor.jpeg;

public class StartOffsetExtractorOutput {
    public long startOffset;
}
