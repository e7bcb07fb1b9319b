// Stand-in for com.google.android.exoplayer2.extractor.avi.ChunkReader (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor.avi;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public class ChunkReader {
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        return new SeekMap.SeekPoints(new SeekPoint(0, 0));
    }
}
