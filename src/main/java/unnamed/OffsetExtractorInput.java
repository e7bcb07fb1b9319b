/*
 * Wraps an ExtractorInput so that its position, peek position and length appear shifted back by a
 * fixed offset. The wrapped stream then looks as if it started at that offset. Reads pass through
 * unchanged. A retry position given in the shifted space is translated back before it is
 * forwarded.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;
import com.google.android.exoplayer2.util.Assertions;

public final class OffsetExtractorInput extends ForwardingExtractorInput {
    public final long offset;

    public OffsetExtractorInput(ExtractorInput extractorInput, long offset) {
        super(extractorInput);
        // The input must already be at or past offset, so the shifted position starts at zero or
        // above. For example, position 100 with offset 40 is reported as 60.
        Assertions.checkArgument(extractorInput.getPosition() >= offset);
        this.offset = offset;
    }

    @Override // com.google.android.exoplayer2.extractor.ForwardingExtractorInput, com.google.android.exoplayer2.extractor.ExtractorInput
    public long getLength() {
        return super.getLength() - this.offset;
    }

    @Override // com.google.android.exoplayer2.extractor.ForwardingExtractorInput, com.google.android.exoplayer2.extractor.ExtractorInput
    public long getPeekPosition() {
        return super.getPeekPosition() - this.offset;
    }

    @Override // com.google.android.exoplayer2.extractor.ForwardingExtractorInput, com.google.android.exoplayer2.extractor.ExtractorInput
    public long getPosition() {
        return super.getPosition() - this.offset;
    }

    @Override // com.google.android.exoplayer2.extractor.ForwardingExtractorInput, com.google.android.exoplayer2.extractor.ExtractorInput
    public void setRetryPosition(long position, Throwable error) {
        // Callers pass positions in the shifted space, so the offset is added back: with offset
        // 40, 60 becomes 100 again.
        super.setRetryPosition(position + this.offset, error);
    }
}
