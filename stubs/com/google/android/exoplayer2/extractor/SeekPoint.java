// Stand-in for com.google.android.exoplayer2.extractor.SeekPoint (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor;

public class SeekPoint {
    public long timeUs;
    public java.lang.Object position;
    public SeekPoint(long arg0, java.lang.Object arg1) {
    }
}
