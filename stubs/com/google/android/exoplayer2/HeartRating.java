// Stand-in for com.google.android.exoplayer2.HeartRating (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class HeartRating {
    public static Bundleable b(Object arg0) {
        return null;
    }
}
