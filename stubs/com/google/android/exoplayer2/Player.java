// Stand-in for com.google.android.exoplayer2.Player (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class Player {
    public static class Events {
        public Events(com.google.android.exoplayer2.util.FlagSet arg0) {
        }
    }
    public static class Listener {
        // Added for EventDispatcher: the events a listener is told (no-ops unless overridden).
        public void onCues(com.google.android.exoplayer2.text.CueGroup cues) {
        }
        public void onMediaMetadataChanged(MediaMetadata metadata) {
        }
        public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
        }
        public void onDeviceInfoChanged(DeviceInfo info) {
        }
        public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize size) {
        }
        public void onVolumeChanged(float arg0) {
        }
        public void onMediaItemTransition(Object arg0, int arg1) {
        }
        public void onSurfaceSizeChanged(int arg0, int arg1) {
        }
        public void onTimelineChanged(Object arg0, int arg1) {
        }
        public void onPlayWhenReadyChanged(Object arg0, int arg1) {
        }
        public void onPlaylistMetadataChanged(Object arg0) {
        }
        public void onAvailableCommandsChanged(Object arg0) {
        }
        public void onEvents(Object arg0, com.google.android.exoplayer2.Player.Events arg1) {
        }
    }
    // Added for SwitchAdapter: restored from a bundle (they hold nothing here).
    public static class Commands implements Bundleable {
        public static Commands a(android.os.Bundle bundle) {
            return new Commands();
        }
    }

    public static class PositionInfo implements Bundleable {
        public static PositionInfo a(android.os.Bundle bundle) {
            return new PositionInfo();
        }
    }
}
