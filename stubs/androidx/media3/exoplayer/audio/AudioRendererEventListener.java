// Stand-in for androidx.media3.exoplayer.audio.AudioRendererEventListener (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer.audio;

/**
 * A class here, unlike Media3's interface; each dispatch method here has an empty body and posts
 * nothing.
 */
public class AudioRendererEventListener {
    public static class EventDispatcher {
        public static void i(androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher arg0, Object arg1) {
        }
        public static void f(androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher arg0, Object arg1) {
        }
        public static void c(androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher arg0, Object arg1) {
        }
        public static void d(androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher arg0, Object arg1) {
        }
        public static void h(androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher arg0, Object arg1, Object arg2) {
        }
        public static void b(androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher arg0, int arg1, long arg2, long arg3) {
        }
    }
}
