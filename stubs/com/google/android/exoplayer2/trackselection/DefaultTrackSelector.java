// Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.trackselection;

public interface DefaultTrackSelector {
    public static class Parameters {
    }
    public static java.util.List b(Object arg0, int[] arg1, int arg2, Object arg3, int[] arg4) {
        return null;
    }
    public static java.util.List e(Object arg0, String arg1, int arg2, Object arg3, int[] arg4) {
        return null;
    }
}
