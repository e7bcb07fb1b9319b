/*
 * Relays a media period's callbacks to the playback controller's handler. A continue-loading
 * request is sent as message 2. On preparation, the period's track groups are first set into
 * trackGroupsFuture and then message 3 is sent, so the message arrives after the future holds the
 * groups.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.SequenceableLoader;

public final class MediaPeriodCallback implements MediaPeriod.Callback {
    /**
     * The host whose playbackState is looked up again at each callback rather than being kept
     * here.
     */
    public final PlaybackHost owner;

    public MediaPeriodCallback(PlaybackHost state) {
        this.owner = state;
    }

    @Override
    public final void onContinueLoadingRequested(SequenceableLoader sequenceableLoader) {
        // Forward the request to the handler thread
        this.owner.playbackState.controller.handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        // Publish the track groups, then notify the handler thread
        PlaybackState state = this.owner.playbackState;
        state.controller.trackGroupsFuture.set(mediaPeriod.getTrackGroups());
        state.controller.handler.obtainMessage(3).sendToTarget();
    }
}
