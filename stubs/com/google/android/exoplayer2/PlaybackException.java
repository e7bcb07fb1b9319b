// Stand-in for ExoPlayer 2's PlaybackException (not served here): only the members this project calls.
// A playback error, restored from a bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public class PlaybackException extends Exception implements Bundleable {
    public PlaybackException(Bundle bundle) {
        super(bundle.getString("message"));
    }
}
