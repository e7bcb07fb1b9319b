/*
 * Supplies playback position and playback parameters from either a renderer's media clock or a
 * standalone clock driven by the given Clock. Position follows useStandaloneClock, while
 * parameters follow whether rendererMediaClock is set. Setting parameters keeps both clocks on the
 * same value.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.StandaloneMediaClock;

public final class DefaultMediaClock implements MediaClock {
    public final com.google.android.exoplayer2.f player;
    public final StandaloneMediaClock standaloneClock;

    public boolean rendererClockStarted;
    public Renderer renderer;
    public boolean useStandaloneClock;
    public MediaClock rendererMediaClock;

    public DefaultMediaClock(com.google.android.exoplayer2.f player, Clock clock) {
        this.player = player;
        this.standaloneClock = new StandaloneMediaClock(clock);
        // The clock starts on the standalone clock, so getPositionUs needs no renderer clock until
        // this flag is cleared.
        this.useStandaloneClock = true;
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        // Parameters come from the renderer clock whenever one is set, even while position still
        // follows the standalone clock.
        MediaClock mediaClock = rendererMediaClock;
        if (mediaClock != null) {
            return mediaClock.getPlaybackParameters();
        }
        return standaloneClock.getPlaybackParameters();
    }

    @Override
    public final long getPositionUs() {
        if (useStandaloneClock) {
            return standaloneClock.getPositionUs();
        }
        MediaClock mediaClock = rendererMediaClock;
        // Once the flag is cleared, a renderer clock must already be set.
        Assertions.checkNotNull(mediaClock);
        return mediaClock.getPositionUs();
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        MediaClock mediaClock = rendererMediaClock;
        if (mediaClock != null) {
            mediaClock.setPlaybackParameters(playbackParameters);
            // Reads back what the renderer clock accepted, which may differ from the request. The
            // standalone clock then takes that same value, so both clocks report matching
            // parameters.
            playbackParameters = rendererMediaClock.getPlaybackParameters();
        }
        standaloneClock.setPlaybackParameters(playbackParameters);
    }
}
