// Stand-in for com.google.android.exoplayer2.ui.g (ExoPlayer 2, R8-renamed playback-speed adapter, not served here): only the members
// the fragments use.
package com.google.android.exoplayer2.ui;

import androidx.recyclerview.widget.RecyclerView;

public class g extends RecyclerView.Adapter {
    public StyledPlayerControlView l;
    public int k;
    public float[] j;
}
