// Stand-in for com.google.android.exoplayer2.drm.DrmSessionEventListener (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.drm;

public class DrmSessionEventListener {
    public static class EventDispatcher {
        public static void e(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher arg0, Object arg1, Object arg2) {
        }
    }
}
