// Stand-in for com.google.android.exoplayer2.decoder.DecoderInputBuffer (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.decoder;

public class DecoderInputBuffer {
    public long timeUs;
    public void ensureSpaceForWrite(int arg0) {
    }
    public java.lang.Object data;
    public void addFlag(java.lang.Object arg0) {
    }
}
