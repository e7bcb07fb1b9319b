/*
 * Rejects each of the three ExtractorOutput callbacks, so an extractor wired to it fails on its
 * first track, endTracks or seekMap call.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

/** An {@link ExtractorOutput} that throws {@link UnsupportedOperationException} for all calls. */
public final class UnsupportedExtractorOutput implements ExtractorOutput {

  /**
   * No TrackOutput is ever returned, whatever the id or type.
   */
  @Override
  public final TrackOutput track(int id, int type) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void endTracks() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void seekMap(SeekMap seekMap) {
    throw new UnsupportedOperationException();
  }
}
