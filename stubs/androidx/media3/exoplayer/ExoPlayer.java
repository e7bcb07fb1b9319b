// Stand-in for androidx.media3.exoplayer.ExoPlayer (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer;

/**
 * A class here, unlike Media3's interface; each Builder method here ignores its arguments and
 * returns null.
 */
public class ExoPlayer {
    public static class Builder {
        public static Object j(Object arg0) {
            return null;
        }
        public static Object p(Object arg0) {
            return null;
        }
        public static Object c(Object arg0) {
            return null;
        }
        public static Object h(Object arg0) {
            return null;
        }
        public static Object r(Object arg0, Object arg1) {
            return null;
        }
        public static Object o(Object arg0, Object arg1) {
            return null;
        }
        public static Object g(Object arg0) {
            return null;
        }
        public static Object v(Object arg0) {
            return null;
        }
        public static Object t(Object arg0) {
            return null;
        }
        public static Object i(Object arg0) {
            return null;
        }
    }
}
