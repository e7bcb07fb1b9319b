// Stand-in for com.google.android.exoplayer2.FormatHolder (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class FormatHolder {
    public Format format;
}
