// Stand-in for ExoPlayer 2's ExtractorsFactory (not served here): only the members this project calls.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
