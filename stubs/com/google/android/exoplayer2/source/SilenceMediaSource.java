// Stand-in for com.google.android.exoplayer2.source.SilenceMediaSource (ExoPlayer 2, not served here): only the members the fragments
// use. The silence is 16-bit stereo PCM at 44.1 kHz, 4 bytes a frame.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public class SilenceMediaSource {
    public static final int SAMPLE_RATE_HZ = 44100;
    public static final int BYTES_PER_FRAME = 4;
    public static final Format FORMAT = new Format();
    public static final byte[] SILENCE_SAMPLE = new byte[BYTES_PER_FRAME * 1024];

    public static long getAudioByteCount(long durationUs) {
        return durationUs * SAMPLE_RATE_HZ / 1000000L * BYTES_PER_FRAME;
    }

    public static long getAudioPositionUs(long bytePosition) {
        return bytePosition / BYTES_PER_FRAME * 1000000L / SAMPLE_RATE_HZ;
    }
}
