/*
 * Provider tied to one LoadControl: get returns ExoPlayer.Builder.g(loadControl) when kind is 0
 * and ExoPlayer.Builder.v(loadControl) for any other kind, making the call again on each get.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;

public final class ExoPlayerBuilderSupplier2 implements ObjectProvider {
    public final int kind;
    public final LoadControl loadControl;

    public ExoPlayerBuilderSupplier2(LoadControl loadControl, int kind) {
        this.kind = kind;
        this.loadControl = loadControl;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                LoadControl loadControl2 = this.loadControl;
                return ExoPlayer.Builder.g(loadControl2);
            default:
                LoadControl loadControl4 = this.loadControl;
                return ExoPlayer.Builder.v(loadControl4);
        }
    }
}
