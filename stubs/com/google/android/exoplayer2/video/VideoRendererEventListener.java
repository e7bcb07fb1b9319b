// Stand-in for com.google.android.exoplayer2.video.VideoRendererEventListener (ExoPlayer 2, not served here): only the members the
// fragments use. The static c/g are the R8-renamed bodies of the dispatcher's decoder-counter events.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface VideoRendererEventListener {
    final class EventDispatcher {
        public static void c(EventDispatcher dispatcher, DecoderCounters counters) {
        }

        public static void g(EventDispatcher dispatcher, DecoderCounters counters) {
        }
    }
}
