/*
 * Wraps another SeekMap and shifts the byte positions of its seek points by the start offset of
 * the given extractor output. Times, duration and seekability come unchanged from the delegate.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.jpeg.StartOffsetExtractorOutput;

public final class OffsetSeekMap implements SeekMap {
    public final SeekMap delegate;
    public final StartOffsetExtractorOutput startOffsetOutput;

    public OffsetSeekMap(StartOffsetExtractorOutput startOffsetExtractorOutput, SeekMap seekMap) {
        this.startOffsetOutput = startOffsetExtractorOutput;
        this.delegate = seekMap;
    }

    @Override
    public final long getDurationUs() {
        return this.delegate.getDurationUs();
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Both points are shifted, since the pair may hold two different positions. startOffset is
        // read on every call, so later changes take effect. Example: a delegate position of 1000
        // with startOffset 500 yields 1500.
        SeekMap.SeekPoints seekPoints = this.delegate.getSeekPoints(timeUs);
        long firstTimeUs = seekPoints.first.timeUs;
        long firstPosition = seekPoints.first.position;
        StartOffsetExtractorOutput startOffsetExtractorOutput = this.startOffsetOutput;
        SeekPoint seekPoint = new SeekPoint(firstTimeUs, firstPosition + startOffsetExtractorOutput.startOffset);
        SeekPoint seekPoint2 = seekPoints.second;
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(seekPoint2.timeUs, seekPoint2.position + startOffsetExtractorOutput.startOffset));
    }

    @Override
    public final boolean isSeekable() {
        return this.delegate.isSeekable();
    }
}
