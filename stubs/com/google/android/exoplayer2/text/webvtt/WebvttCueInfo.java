// Stand-in for com.google.android.exoplayer2.text.webvtt.WebvttCueInfo (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.text.webvtt;

public class WebvttCueInfo {
    public long startTimeUs;
    public long endTimeUs;
    public java.lang.Object cue;
}
