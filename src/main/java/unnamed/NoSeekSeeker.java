/*
 * A seek strategy for input that cannot seek: it reports an unseekable map, returns -1 from read
 * and ignores seek requests.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

public final class NoSeekSeeker implements SeekStrategy {
    @Override
    public final SeekMap createSeekMap() {
        return new SeekMap.Unseekable(-9223372036854775807L);
    }

    @Override
    public final long read(ExtractorInput extractorInput) {
        return -1;
    }

    @Override
    public final void startSeek(long j) {
    }
}
