// Stand-in for com.google.android.exoplayer2.Renderer (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class Renderer {
}
