/*
 * Returns an object built from the stored bandwidth meter, choosing between two static
 * ExoPlayer.Builder factory calls by variant: 0 uses one of them, and any other value uses the
 * other.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class ExoPlayerBuilderSupplier implements ObjectProvider {
    public final int variant;
    public final BandwidthMeter bandwidthMeter;

    public ExoPlayerBuilderSupplier(BandwidthMeter bandwidthMeter, int i) {
        this.variant = i;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override // unnamed.ObjectProvider
    public final Object get() {
        int variant = this.variant;
        BandwidthMeter bandwidthMeter = this.bandwidthMeter;
        switch (variant) {
            case 0:
                return ExoPlayer.Builder.t(bandwidthMeter);
            default:
                return ExoPlayer.Builder.i(bandwidthMeter);
        }
    }
}
