/*
 * Event for an ExoPlayer ListenerSet that calls each listener with a stored media item and int,
 * choosing which call to make by eventType.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaItemEvent implements ListenerSet.Event {
    public final int eventType;
    public final int index;
    public final MediaItem mediaItem;

    public MediaItemEvent(MediaItem mediaItem, int index, int eventType) {
        this.eventType = eventType;
        this.mediaItem = mediaItem;
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.eventType;
        int itemIndex = this.index;
        MediaItem mediaItem = this.mediaItem;
        // Type 0 reports onMediaItemTransition with the stored int as its second argument, and
        // every other type goes to SimpleBasePlayer.S. obj must be a Player.Listener, or the cast
        // throws ClassCastException.
        switch (type) {
            case 0:
                ((Player.Listener) obj).onMediaItemTransition(mediaItem, itemIndex);
                return;
            default:
                SimpleBasePlayer.S(mediaItem, itemIndex, (Player.Listener) obj);
                return;
        }
    }
}
