// Stand-in for com.google.android.exoplayer2.ExoPlayer (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class ExoPlayer {
    public static class Builder {
        public static Object h(Object arg0) {
            return null;
        }
        public static Object f(Object arg0) {
            return null;
        }
        public static Object v(Object arg0) {
            return null;
        }
        public static Object q(Object arg0) {
            return null;
        }
        public static Object r(Object arg0) {
            return null;
        }
        public static Object c(Object arg0) {
            return null;
        }
        public static Object e(Object arg0) {
            return null;
        }
        public static Object l(Object arg0) {
            return null;
        }
        public static Object s(Object arg0) {
            return null;
        }
        public static Object o(Object arg0) {
            return null;
        }
    }
}
