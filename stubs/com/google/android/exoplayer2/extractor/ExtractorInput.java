// Stand-in for com.google.android.exoplayer2.extractor.ExtractorInput (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public interface ExtractorInput {
    long getLength();

    long getPeekPosition();

    long getPosition();

    <E extends Throwable> void setRetryPosition(long position, E error) throws E;
}
