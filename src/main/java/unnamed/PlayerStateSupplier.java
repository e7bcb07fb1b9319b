/*
 * Defers one of three SimpleBasePlayer static calls on a captured state and play-when-ready flag
 * until get runs, with kind choosing which.
 */
package unnamed;

import com.google.android.exoplayer2.SimpleBasePlayer;

public final class PlayerStateSupplier implements ObjectProvider {
    public final int kind;
    public final boolean playWhenReady;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier(SimpleBasePlayer.State state2, boolean z, int i) {
        this.kind = i;
        this.state = state2;
        this.playWhenReady = z;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 1 have their own call; any other value takes the default.
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.x(this.state, this.playWhenReady);
            case 1:
                return SimpleBasePlayer.P(this.state, this.playWhenReady);
            default:
                return SimpleBasePlayer.J(this.state, this.playWhenReady);
        }
    }
}
