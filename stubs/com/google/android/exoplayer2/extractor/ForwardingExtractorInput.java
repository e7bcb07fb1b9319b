// Stand-in for com.google.android.exoplayer2.extractor.ForwardingExtractorInput (ExoPlayer 2, not served here): only the members the
// fragments use. Every call goes to the wrapped input.
package com.google.android.exoplayer2.extractor;

public class ForwardingExtractorInput implements ExtractorInput {
    public final ExtractorInput input;

    public ForwardingExtractorInput(ExtractorInput input) {
        this.input = input;
    }

    public long getLength() {
        return input.getLength();
    }

    public long getPeekPosition() {
        return input.getPeekPosition();
    }

    public long getPosition() {
        return input.getPosition();
    }

    public void setRetryPosition(long position, Throwable error) {
        input.setRetryPosition(position, error);
    }
}
