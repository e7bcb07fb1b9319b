// Stand-in for com.google.android.exoplayer2.ui.g (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.ui;

public class g {
    public com.google.android.exoplayer2.ui.StyledPlayerControlView l;
    public int k;
    public java.lang.Object[] j;
}
