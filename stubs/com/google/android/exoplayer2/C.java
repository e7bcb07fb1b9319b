// Stand-in for com.google.android.exoplayer2.C (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public final class C {
    public static final int RESULT_BUFFER_READ = -4;
    public static final int RESULT_FORMAT_READ = -5;
    public static final int BUFFER_FLAG_KEY_FRAME = 1;
    public static final int BUFFER_FLAG_END_OF_STREAM = 1 << 2;
}
