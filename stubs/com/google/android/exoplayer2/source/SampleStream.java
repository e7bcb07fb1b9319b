// Stand-in for com.google.android.exoplayer2.source.SampleStream (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source;

public interface SampleStream {
    int FLAG_REQUIRE_FORMAT = 0;
    int FLAG_OMIT_SAMPLE_DATA = 0;
    int FLAG_PEEK = 0;
    java.lang.Object isReady();
    java.lang.Object maybeThrowError();
    java.lang.Object readData(com.google.android.exoplayer2.FormatHolder arg0, com.google.android.exoplayer2.decoder.DecoderInputBuffer arg1, int arg2);
    java.lang.Object skipData(long arg0);
}
