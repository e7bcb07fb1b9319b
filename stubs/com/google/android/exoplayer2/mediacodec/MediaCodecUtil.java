// Stand-in for ExoPlayer 2's MediaCodecUtil (not served here): only the members this project calls.
// ExoPlayer is not used here, so nothing creates these objects and these steps never run.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Format;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public static int b(MediaCodecInfo info) {
        throw new UnsupportedOperationException("ExoPlayer is not available here");
    }

    public static int c(MediaCodecInfo info) {
        throw new UnsupportedOperationException("ExoPlayer is not available here");
    }

    public static int d(Format format, MediaCodecInfo info) {
        throw new UnsupportedOperationException("ExoPlayer is not available here");
    }
}
