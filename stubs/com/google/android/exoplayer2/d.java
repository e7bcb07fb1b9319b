// Stand-in for com.google.android.exoplayer2.d (ExoPlayer 2, R8-renamed player implementation, not served here): only the members
// the fragments use.
package com.google.android.exoplayer2;

import android.os.Handler;

public class d {
    public Player e;
    public Handler h;
    public Player.Commands O;
    public MediaMetadata Q;
}
