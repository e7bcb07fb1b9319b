// Stand-in for com.google.android.exoplayer2.util.NalUnitUtil (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

public class NalUnitUtil {
    public static java.lang.Object NAL_START_CODE;
}
