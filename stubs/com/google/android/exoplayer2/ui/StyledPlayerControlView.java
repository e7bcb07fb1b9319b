// Stand-in for com.google.android.exoplayer2.ui.StyledPlayerControlView (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.ui;

import android.widget.PopupWindow;

public class StyledPlayerControlView {
    public PopupWindow settingsWindow;
    public float playbackSpeed = 1f;

    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
    }
}
