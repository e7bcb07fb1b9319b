/*
 * A ListenerSet event that forwards one of two analytics callbacks to each listener it is invoked
 * with, using an event time, a window index and a position captured when it was built.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event{
    public final AnalyticsListener.EventTime eventTime;
    /**
     * kind picks the collector method that invoke calls: 0 for the first constructor, 1 for the
     * second.
     */
    public final int windowIndex, kind;
    public final long positionMs;
    /**
     * Kind 0 constructor; it differs from the other only in parameter order, with the index before
     * the position.
     */
    public AnalyticsEventInvoker(AnalyticsListener.EventTime time, int windowIndex, long positionMs){
        this.kind = 0;
        this.eventTime = time;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    /**
     * Kind 1 constructor, with the position before the index.
     */
    public AnalyticsEventInvoker(AnalyticsListener.EventTime time, long positionMs, int windowIndex){
        this.kind = 1;
        this.eventTime = time;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }
    @Override
    public final void invoke(Object listener) {
        // Both branches cast the listener and pass the same three values; only the static
        // collector method differs.
        if (this.kind == 0){
            long position = this.positionMs;
            DefaultAnalyticsCollector.P(this.eventTime, this.windowIndex, position, (AnalyticsListener) listener);
        } else {
            int index = this.windowIndex;
            AnalyticsListener l = (AnalyticsListener) listener;
            DefaultAnalyticsCollector.c(this.eventTime, index, this.positionMs, l);
        }
    }

}
