// Stand-in for com.google.android.exoplayer2.Player (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class Player {
    public static class Events {
        public Events(com.google.android.exoplayer2.util.FlagSet arg0) {
        }
    }
    public static class Listener {
        public void onVolumeChanged(float arg0) {
        }
        public void onMediaItemTransition(java.lang.Object arg0, int arg1) {
        }
        public void onSurfaceSizeChanged(int arg0, int arg1) {
        }
        public void onTimelineChanged(java.lang.Object arg0, int arg1) {
        }
        public void onPlayWhenReadyChanged(java.lang.Object arg0, int arg1) {
        }
        public void onPlaylistMetadataChanged(java.lang.Object arg0) {
        }
        public void onAvailableCommandsChanged(java.lang.Object arg0) {
        }
        public void onEvents(java.lang.Object arg0, com.google.android.exoplayer2.Player.Events arg1) {
        }
    }
}
