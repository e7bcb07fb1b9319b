// Stand-in for com.google.android.exoplayer2.extractor.ForwardingExtractorInput (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public class ForwardingExtractorInput {
    public ForwardingExtractorInput(com.google.android.exoplayer2.extractor.ExtractorInput arg0) {
    }
    public java.lang.Object getLength() {
        return null;
    }
    public java.lang.Object getPeekPosition() {
        return null;
    }
    public java.lang.Object getPosition() {
        return null;
    }
    public java.lang.Object setRetryPosition(long arg0, java.lang.Throwable arg1) {
        return null;
    }
}
