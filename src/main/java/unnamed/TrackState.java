/*
 * Groups a track group array with per-renderer enable flags and two more flag arrays sized to the
 * number of track groups.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TrackState {

  public final TrackGroupArray trackGroups;
  public final boolean[] rendererEnabled;
  public final boolean[] mayRetainStreamFlags;
  public final boolean[] streamResetFlags;

  public TrackState(TrackGroupArray trackGroups, boolean[] rendererEnabled) {
    this.trackGroups = trackGroups;
    this.rendererEnabled = rendererEnabled;
    int trackGroupCount = trackGroups.length;
    // Both arrays start all false with one slot per track group; three groups give length 3.
    this.mayRetainStreamFlags = new boolean[trackGroupCount];
    this.streamResetFlags = new boolean[trackGroupCount];
  }
}
