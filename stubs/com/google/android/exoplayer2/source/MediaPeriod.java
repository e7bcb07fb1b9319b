// Stand-in for com.google.android.exoplayer2.source.MediaPeriod (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source;

public interface MediaPeriod {
    public interface Callback {
        void onContinueLoadingRequested(com.google.android.exoplayer2.source.SequenceableLoader arg0);
        void onPrepared(com.google.android.exoplayer2.source.MediaPeriod arg0);
    }
    default java.lang.Object getTrackGroups() {
        return null;
    }
}
