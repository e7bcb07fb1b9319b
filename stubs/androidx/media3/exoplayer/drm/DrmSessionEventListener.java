// Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer.drm;

/**
 * A class, unlike Media3's interface; each dispatch method here is empty, notifying no one.
 */
public class DrmSessionEventListener {
    public static class EventDispatcher {
        public static void f(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, Object arg1) {
        }
        public static void a(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, Object arg1) {
        }
        public static void d(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, Object arg1) {
        }
        public static void b(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, Object arg1) {
        }
        public static void e(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, Object arg1, Object arg2) {
        }
    }
}
