// Stand-in for com.google.android.exoplayer2.Format (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class Format {
    public static com.google.android.exoplayer2.Bundleable a(java.lang.Object arg0) {
        return null;
    }
}
