// Stand-in for com.google.android.exoplayer2.extractor.avi.AviExtractor (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.extractor.avi;

public class AviExtractor {
    public ChunkReader[] chunkReaders = new ChunkReader[0];
}
