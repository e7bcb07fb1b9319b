/*
 * Reports an AVI stream as seekable over a fixed duration. It answers seek requests by querying
 * every chunk reader of the extractor.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.avi.AviExtractor;

public final class AviSeekMap implements SeekMap {
  public final AviExtractor extractor;
  public final long durationUs;

  public AviSeekMap(AviExtractor extractor, long durationUs) {
    this.extractor = extractor;
    this.durationUs = durationUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    AviExtractor aviExtractor = extractor;
    // Use the seek points with the earliest position across all chunk readers.
    SeekPoints seekPoints = aviExtractor.chunkReaders[0].getSeekPoints(timeUs);
    // The extractor must have at least one chunk reader, or index 0 throws. Because the comparison
    // is strict, ties keep the earlier reader: positions 5000, 3200 and 3200 select the second
    // reader.
    for (int i = 1; i < aviExtractor.chunkReaders.length; i++) {
      SeekPoints extraStreamSeekPoints = aviExtractor.chunkReaders[i].getSeekPoints(timeUs);
      if (extraStreamSeekPoints.first.position < seekPoints.first.position) {
        seekPoints = extraStreamSeekPoints;
      }
    }
    return seekPoints;
  }
}
