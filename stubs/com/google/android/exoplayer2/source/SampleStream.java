// Stand-in for com.google.android.exoplayer2.source.SampleStream (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;

public interface SampleStream {
    int FLAG_PEEK = 1;
    int FLAG_REQUIRE_FORMAT = 1 << 1;
    int FLAG_OMIT_SAMPLE_DATA = 1 << 2;

    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
