// Stand-in for androidx.media3.exoplayer.drm.DrmSessionEventListener (AndroidX Media3, not served here): only the members the fragments use.
package androidx.media3.exoplayer.drm;

public class DrmSessionEventListener {
    public static class EventDispatcher {
        public void f(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, java.lang.Object arg1) {
        }
        public void a(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, java.lang.Object arg1) {
        }
        public void d(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, java.lang.Object arg1) {
        }
        public void b(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, java.lang.Object arg1) {
        }
        public void e(androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher arg0, java.lang.Object arg1, java.lang.Object arg2) {
        }
    }
}
