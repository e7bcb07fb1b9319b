// Stand-in for com.google.android.exoplayer2.SimpleBasePlayer (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class SimpleBasePlayer {
    public static class State {
    }
    public static Object x(Object arg0, boolean arg1) {
        return null;
    }
    public static Object P(Object arg0, boolean arg1) {
        return null;
    }
    public static Object J(Object arg0, boolean arg1) {
        return null;
    }
    public static void S(MediaItem arg0, int arg1, Object arg2) {
    }
}
