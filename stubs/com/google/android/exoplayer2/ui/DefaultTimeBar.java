// Stand-in for com.google.android.exoplayer2.ui.DefaultTimeBar (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

public class DefaultTimeBar extends View {
    public DefaultTimeBar(Context context) {
        super(context);
    }

    public void hideScrubber(long disappearAnimationDurationMs) {
    }

    public void showScrubber(long showAnimationDurationMs) {
    }
}
