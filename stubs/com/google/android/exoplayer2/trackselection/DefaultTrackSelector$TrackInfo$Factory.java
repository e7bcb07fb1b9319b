// Stand-in for ExoPlayer 2's DefaultTrackSelector.TrackInfo.Factory, which the fragment names by its binary name
// com.google.android.exoplayer2.trackselection.DefaultTrackSelector$TrackInfo$Factory (not served here): only the members the
// fragments use.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

public interface DefaultTrackSelector$TrackInfo$Factory {
    List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
}
