// Stand-in for com.google.android.exoplayer2.util.StandaloneMediaClock (ExoPlayer 2, not served here): only the members the
// fragments use. It keeps the parameters it is given; its position stays at 0, as no playback runs here.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.PlaybackParameters;

public class StandaloneMediaClock implements MediaClock {
    public final Clock clock;
    public PlaybackParameters playbackParameters;

    public StandaloneMediaClock(Clock clock) {
        this.clock = clock;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public long getPositionUs() {
        return 0;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }
}
