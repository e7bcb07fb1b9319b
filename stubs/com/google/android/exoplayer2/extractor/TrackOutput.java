// Stand-in for com.google.android.exoplayer2.extractor.TrackOutput (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public interface TrackOutput {
}
