/*
 * Volume event dispatched to one of two listener types: kind 0 casts each listener to
 * Player.Listener, and any other kind casts it to the second library's listener. Either way it
 * calls onVolumeChanged with the stored volume, so listeners must match the kind.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class VolumeChangedEvent implements ListenerSet.Event, io.bidmachine.media3.common.util.i {
    public final int kind;
    public final float volume;

    public VolumeChangedEvent(final float aVolume, final int aKind) {
        this.kind = aKind;
        this.volume = aVolume;
    }

    @Override
    public void invoke(Object listener) {
        switch(kind) {
            case 0:
                ((Player.Listener) listener).onVolumeChanged(volume);
                break;
            default:
                ((io.bidmachine.media3.common.j0) listener).onVolumeChanged(volume);
        }
    }
}
