/*
 * Runnable that forwards one event, made of an index, a position and a duration, to a target whose
 * type depends on kind. Kinds 0 and 1 go to the exoplayer2 and media3 audio-renderer event
 * dispatchers, and kind 2 goes to BandwidthMeter.EventListener.EventDispatcher.a. Any other kind
 * goes to the object in the target's field b. The target must match its kind, or the cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final long positionMs;
    public final long durationMs;
    public EventRunnable(Object target, int index, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }
    @Override
    public final void run() {
        int kind2 = this.kind;
        Object target2 = this.target;
        switch (kind2) {
            case 0:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) target2, this.index, this.positionMs, this.durationMs);
                return;
            case 1:
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.b((androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) target2, this.index, this.positionMs, this.durationMs);
                return;
            case 2:
                BandwidthMeter.EventListener.EventDispatcher.a((com.google.android.exoplayer2.upstream.a) target2, this.index, this.positionMs, this.durationMs);
                return;
            default:
                io.bidmachine.media3.exoplayer.analytics.d collector = ((io.bidmachine.media3.exoplayer.upstream.b) target2).b;
                EventTracker2 eventTracker2 = collector.e;
                // The event time comes from the last entry of eventTracker2.config, or from null
                // when that list is empty. It is then passed to z with code 1006 and a new c that
                // holds the index, position and duration.
                io.bidmachine.media3.exoplayer.analytics.a parametersEventTime = collector.w(((IndexedList) eventTracker2.config).isEmpty() ? null : (io.bidmachine.media3.exoplayer.source.a0) IterableUtil.last((IndexedList) eventTracker2.config));
                collector.z(parametersEventTime, 1006, new io.bidmachine.media3.exoplayer.analytics.c(parametersEventTime, this.index, this.positionMs, this.durationMs));
                return;
        }
    }
}
