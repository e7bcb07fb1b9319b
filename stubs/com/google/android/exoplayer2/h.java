// Stand-in for com.google.android.exoplayer2.h (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class h {
    public java.lang.Object c;
}
