// Stand-in for com.google.android.exoplayer2.Format (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class Format {
    public static Bundleable a(Object arg0) {
        return null;
    }
}
