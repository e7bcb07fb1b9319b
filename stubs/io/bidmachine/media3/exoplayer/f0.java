// Stand-in for io.bidmachine.media3.exoplayer.f0 (BidMachine's renamed copy of Media3's MediaClock, not served here): only the members
// the fragments use. a(parameters) sets the playback parameters.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.g0;

public interface f0 {
    void a(g0 playbackParameters);

    g0 getPlaybackParameters();

    long getPositionUs();

    boolean hasSkippedSilenceSinceLastCall();
}
