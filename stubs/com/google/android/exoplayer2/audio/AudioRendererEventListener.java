// Stand-in for com.google.android.exoplayer2.audio.AudioRendererEventListener (ExoPlayer 2, not served here): only the members the fragments use.
package com.google.android.exoplayer2.audio;

public class AudioRendererEventListener {
    public static class EventDispatcher {
        public static void d(com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher arg0, Object arg1, Object arg2) {
        }
        public static void f(com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher arg0, int arg1, long arg2, long arg3) {
        }
    }
}
