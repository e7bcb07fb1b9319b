// Stand-in for com.google.android.exoplayer2.metadata.Metadata (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.metadata;

public class Metadata {
}
