// Stand-in for com.google.android.exoplayer2.f (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class f {
}
