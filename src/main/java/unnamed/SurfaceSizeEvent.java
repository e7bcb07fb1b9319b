/*
 * Delivers a surface width and height to a listener, with eventType choosing which listener type
 * receives onSurfaceSizeChanged.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SurfaceSizeEvent implements ListenerSet.Event, io.bidmachine.media3.common.util.i {
    public final int eventType;
    public final int width;
    public final int height;

    public SurfaceSizeEvent(int width, int height, int eventType) {
        this.eventType = eventType;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 casts the argument to Player.Listener, and every other value casts it to j0. A
        // listener of the wrong type fails with ClassCastException.
        switch (eventType) {
            case 0:
                ((Player.Listener) listener).onSurfaceSizeChanged(width, height);
                break;
            default:
                ((io.bidmachine.media3.common.j0) listener).onSurfaceSizeChanged(width, height);
                break;
        }
    }
}
