/*
 * Provider that, on each get, passes the stored MediaSource.Factory to one of four static
 * ExoPlayer.Builder methods picked by selector, and returns what that method returns.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class PlayerBuilderSupplier implements ObjectProvider {
    public final MediaSource.Factory mediaSourceFactory;
    public final int selector;

    @Override // unnamed.ObjectProvider
    public final Object get() {
        int currentSelector = selector;
        MediaSource.Factory factory = mediaSourceFactory;
        switch (currentSelector) {
            case 0:
                return ExoPlayer.Builder.j(factory);
            case 1:
                return ExoPlayer.Builder.p(factory);
            case 2:
                return ExoPlayer.Builder.c(factory);
            // Any selector other than 0, 1 or 2, negatives included, goes to h.
            default:
                return ExoPlayer.Builder.h(factory);
        }
    }

    public PlayerBuilderSupplier(MediaSource.Factory factory, int selector) {
        this.selector = selector;
        mediaSourceFactory = factory;
    }
}
