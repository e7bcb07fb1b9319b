// Stand-in for com.google.android.exoplayer2.util.Clock (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

public class Clock {
}
