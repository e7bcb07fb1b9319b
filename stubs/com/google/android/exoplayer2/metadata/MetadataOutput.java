// Stand-in for com.google.android.exoplayer2.metadata.MetadataOutput (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.metadata;

public interface MetadataOutput {
    void onMetadata(Metadata arg0);
}
