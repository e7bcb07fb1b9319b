// Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector$TrackInfo$Factory (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.trackselection;

public interface DefaultTrackSelector$TrackInfo$Factory {
}
