// Stand-in for com.google.android.exoplayer2.extractor.ExtractorInput (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public interface ExtractorInput {
    long getLength();

    long getPeekPosition();

    long getPosition();

    void setRetryPosition(long position, Throwable error);
}
