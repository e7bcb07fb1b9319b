/*
 * Builds a player from the stored renderers factory, picking one of four static builder calls by
 * the integer type fixed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;

public final class ExoPlayerFactory implements dg2 {
    public final int playerType;
    public final RenderersFactory renderersFactory;

    public ExoPlayerFactory(RenderersFactory factory, int playerType) {
        this.playerType = playerType;
        this.renderersFactory = factory;
    }

    @Override
    public final Object get() {
        switch (this.playerType) {
            case 0:
                return ExoPlayer.Builder.h(this.renderersFactory);
            case 1:
                return ExoPlayer.Builder.f(this.renderersFactory);
            case 2:
                return ExoPlayer.Builder.v(this.renderersFactory);
            // Every playerType other than 0, 1 or 2, negative values included, takes this branch.
            default:
                return ExoPlayer.Builder.q(this.renderersFactory);
        }
    }
}
