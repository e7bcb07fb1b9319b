// Stand-in for com.google.android.exoplayer2.upstream.a (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.upstream;

public class a {
}
