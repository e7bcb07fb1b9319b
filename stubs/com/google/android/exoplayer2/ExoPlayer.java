// Stand-in for com.google.android.exoplayer2.ExoPlayer (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2;

public class ExoPlayer {
    public static class Builder {
        public static java.lang.Object h(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object f(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object v(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object q(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object r(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object c(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object e(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object l(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object s(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object o(java.lang.Object arg0) {
            return null;
        }
    }
}
