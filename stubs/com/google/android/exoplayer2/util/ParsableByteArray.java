// Stand-in for com.google.android.exoplayer2.util.ParsableByteArray (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

public class ParsableByteArray {
    public byte[] data;

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }
}
