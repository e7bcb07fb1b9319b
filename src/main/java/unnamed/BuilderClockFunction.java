/*
 * Adapts a Clock into an object: the kind fixed at construction picks which of two static
 * ExoPlayer.Builder methods receives the stored AnalyticsCollector together with the clock.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

public final class BuilderClockFunction implements ObjectFunction
{
    public final AnalyticsCollector collector;
    public final int kind;

    public BuilderClockFunction(AnalyticsCollector collector, int i)
    {
        this.kind = i;
        this.collector = collector;
    }

    @Override
    public final Object apply(Object param)
    {
        // Kind 0 calls r and every other value calls o. An argument that is not a Clock fails the
        // cast with ClassCastException.
        switch (kind)
        {
        case 0:
            return ExoPlayer.Builder.r(this.collector, (Clock) param);
        default:
            return ExoPlayer.Builder.o(this.collector, (Clock) param);
        }
    }
}
