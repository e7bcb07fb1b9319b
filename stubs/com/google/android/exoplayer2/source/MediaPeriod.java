// Stand-in for com.google.android.exoplayer2.source.MediaPeriod (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source;

public interface MediaPeriod {
    public interface Callback {
        java.lang.Object onContinueLoadingRequested(com.google.android.exoplayer2.source.SequenceableLoader arg0);
        java.lang.Object onPrepared(com.google.android.exoplayer2.source.MediaPeriod arg0);
    }
    default java.lang.Object getTrackGroups() {
        return null;
    }
}
