// Stand-in for com.google.android.exoplayer2.util.GlUtil (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.util;

public class GlUtil {
    public static java.nio.FloatBuffer createBuffer(Object arg0) {
        return null;
    }
}
