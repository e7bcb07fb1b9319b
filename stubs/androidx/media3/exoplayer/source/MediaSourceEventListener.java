// Stand-in for androidx.media3.exoplayer.source.MediaSourceEventListener (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer.source;

public class MediaSourceEventListener {
    public static class EventDispatcher {
        public static void c(androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher arg0, Object arg1, Object arg2, Object arg3) {
        }
        public static void d(androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher arg0, Object arg1, Object arg2, Object arg3) {
        }
        public static void a(androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher arg0, Object arg1, Object arg2, Object arg3) {
        }
    }
}
