// Stand-in for com.google.android.exoplayer2.source.MediaPeriod (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source;

public interface MediaPeriod extends SequenceableLoader {
    interface Callback extends SequenceableLoader.Callback {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    TrackGroupArray getTrackGroups();
}
