// Stand-in for com.google.android.exoplayer2.Bundleable (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public interface Bundleable {
    public interface Creator {
        Bundleable fromBundle(android.os.Bundle bundle);
    }
}
