// Stand-in for com.google.android.exoplayer2.C (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class C {
    public static int RESULT_FORMAT_READ;
    public static java.lang.Object BUFFER_FLAG_END_OF_STREAM;
    public static int RESULT_BUFFER_READ;
    public static java.lang.Object BUFFER_FLAG_KEY_FRAME;
}
