// Stand-in for androidx.media3.exoplayer.ExoPlayer (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer;

public class ExoPlayer {
    public static class Builder {
        public static java.lang.Object j(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object p(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object c(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object h(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object r(java.lang.Object arg0, java.lang.Object arg1) {
            return null;
        }
        public static java.lang.Object o(java.lang.Object arg0, java.lang.Object arg1) {
            return null;
        }
        public static java.lang.Object g(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object v(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object t(java.lang.Object arg0) {
            return null;
        }
        public static java.lang.Object i(java.lang.Object arg0) {
            return null;
        }
    }
}
