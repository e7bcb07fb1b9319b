/*
 * Lets one object serve ExoPlayer as a listener event, an iteration-finished event and a playback
 * info update listener for player d. eventIndex chooses which Player.Listener callback invoke
 * makes. Playback info updates are reposted through the player's h field as a DispatchRunnable of
 * kind 21.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerEventInvoker
        implements ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        ExoPlayerImplInternal.PlaybackInfoUpdateListener {

    public final com.google.android.exoplayer2.d player;
    public final int eventIndex;

    public PlayerEventInvoker(com.google.android.exoplayer2.d player, int eventIndex) {
        this.eventIndex = eventIndex;
        this.player = player;
    }

    @Override
    public void invoke(Object listener) {
        int index = this.eventIndex;
        com.google.android.exoplayer2.d p = this.player;
        Player.Listener playerListener = (Player.Listener) listener;
        // Index 0 passes the player's Q field to onPlaylistMetadataChanged; any other index passes
        // O to onAvailableCommandsChanged.
        switch (index) {
            case 0:
                playerListener.onPlaylistMetadataChanged(p.Q);
                return;
            default:
                playerListener.onAvailableCommandsChanged(p.O);
                return;
        }
    }

    @Override
    public void onPlaybackInfoUpdate(ExoPlayerImplInternal.PlaybackInfoUpdate playbackInfoUpdate) {
        this.player.h.post(new DispatchRunnable(21, this.player, playbackInfoUpdate));
    }

    /**
     * Wraps the iteration's flags in Player.Events and passes them, with the player's e field, to
     * onEvents.
     */
    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        ((Player.Listener)listener).onEvents(this.player.e, new Player.Events(flagSet));
    }
}
