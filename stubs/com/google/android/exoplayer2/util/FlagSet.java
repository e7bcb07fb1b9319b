// Stand-in for com.google.android.exoplayer2.util.FlagSet (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

public class FlagSet {
}
