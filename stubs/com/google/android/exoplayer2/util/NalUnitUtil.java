// Stand-in for com.google.android.exoplayer2.util.NalUnitUtil (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

public class NalUnitUtil {
    /** The four-byte start code that precedes each NAL unit. */
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
}
