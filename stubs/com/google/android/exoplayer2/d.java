// Stand-in for com.google.android.exoplayer2.d (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class d {
    public java.lang.Object Q;
    public java.lang.Object O;
    public java.lang.Object h;
    public java.lang.Object e;
}
