// Stand-in for com.google.android.exoplayer2.source.SilenceMediaSource (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source;

public class SilenceMediaSource {
    public static long getAudioByteCount(long arg0) {
        return 0;
    }
    public static java.lang.Object FORMAT;
    public static java.lang.Object getAudioPositionUs(long arg0) {
        return null;
    }
    public static java.lang.Object SILENCE_SAMPLE;
}
