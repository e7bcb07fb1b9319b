// Stand-in for com.google.android.exoplayer2.ExoPlayerImplInternal (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public interface ExoPlayerImplInternal {
    public static class PlaybackInfoUpdate {
    }
    public interface PlaybackInfoUpdateListener {
        void onPlaybackInfoUpdate(com.google.android.exoplayer2.ExoPlayerImplInternal.PlaybackInfoUpdate arg0);
    }
}
