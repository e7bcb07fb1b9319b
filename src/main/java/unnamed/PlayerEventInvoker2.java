/*
 * Deferred listener call. Event id 0 delivers a timeline change and any other id delivers a
 * play-when-ready change.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerEventInvoker2 implements ListenerSet.Event {
    public final int eventId;

    public final PlaybackSnapshot owner;

    public final int reason;

    public PlayerEventInvoker2(
        PlaybackSnapshot owner,
        int reason,
        int eventId) {
      this.eventId = eventId;
      this.owner = owner;
      this.reason = reason;
    }

    @Override
    public void invoke(Object listener) {
        // Reads timeline or playWhenReady from owner when the call runs, not at construction, and
        // passes the stored reason. The listener must be a Player.Listener.
        if (eventId == 0) {
          ((Player.Listener) listener).onTimelineChanged(owner.timeline, reason);
        } else {
          ((Player.Listener) listener).onPlayWhenReadyChanged(owner.playWhenReady, reason);
        }
    }
}
