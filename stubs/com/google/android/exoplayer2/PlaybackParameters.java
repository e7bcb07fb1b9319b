// Stand-in for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class PlaybackParameters implements Bundleable {
    // Added for SwitchAdapter: restored from a bundle (it holds nothing here).
    public static PlaybackParameters a(android.os.Bundle bundle) {
        return new PlaybackParameters();
    }
}
