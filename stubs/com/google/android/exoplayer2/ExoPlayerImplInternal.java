// Stand-in for com.google.android.exoplayer2.ExoPlayerImplInternal (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public final class ExoPlayerImplInternal {
    public static final class PlaybackInfoUpdate {
    }

    public interface PlaybackInfoUpdateListener {
        void onPlaybackInfoUpdate(PlaybackInfoUpdate playbackInfoUpdate);
    }
}
