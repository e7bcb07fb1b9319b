/*
 * Runnable pairing an ExoPlayer video EventDispatcher with a DecoderCounters object so that both
 * can be handed over later in a single call.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher;

public final class VideoDecoderEventTask implements Runnable {
    public final int mode;
    public final EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoDecoderEventTask(EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int i) {
        this.mode = i;
        this.dispatcher = eventDispatcher;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DecoderCounters decoderCounters = this.counters;
        EventDispatcher eventDispatcher = this.dispatcher;
        // Mode 0 calls EventDispatcher.c, and any other mode, not only 1, calls EventDispatcher.g.
        switch (i) {
            case 0:
                EventDispatcher.c(eventDispatcher, decoderCounters);
                return;
            default:
                EventDispatcher.g(eventDispatcher, decoderCounters);
                return;
        }
    }
}
