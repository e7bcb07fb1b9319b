// Stand-in for com.google.android.exoplayer2.ui.StyledPlayerControlView (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.ui;

public class StyledPlayerControlView {
    public java.lang.Object settingsWindow;
    public void setPlaybackSpeed(java.lang.Object arg0) {
    }
}
