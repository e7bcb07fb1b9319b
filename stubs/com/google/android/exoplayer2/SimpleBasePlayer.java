// Stand-in for com.google.android.exoplayer2.SimpleBasePlayer (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class SimpleBasePlayer {
    public static class State {
    }
    public static java.lang.Object x(java.lang.Object arg0, boolean arg1) {
        return null;
    }
    public static java.lang.Object P(java.lang.Object arg0, boolean arg1) {
        return null;
    }
    public static java.lang.Object J(java.lang.Object arg0, boolean arg1) {
        return null;
    }
    public static void S(com.google.android.exoplayer2.MediaItem arg0, int arg1, java.lang.Object arg2) {
    }
}
