// Stand-in for ExoPlayer 2's MediaMetadata (not served here): only the members this project calls.
// a(bundle) restores one from a bundle (it holds nothing here).
package com.google.android.exoplayer2;

public class MediaMetadata implements Bundleable {
    public static MediaMetadata a(android.os.Bundle bundle) {
        return new MediaMetadata();
    }
}
