// Stand-in for io.bidmachine.media3.exoplayer.a1 (BidMachine's renamed copy of Media3's StandaloneMediaClock, not served here): only
// the members the fragments use. It keeps the parameters it is given (f); its position stays at 0, as no playback runs here.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.g0;
import io.bidmachine.media3.common.util.s;

public class a1 {
    public final s clock;
    public g0 f;

    public a1(s clock) {
        this.clock = clock;
    }

    public void a(g0 playbackParameters) {
        this.f = playbackParameters;
    }

    public long getPositionUs() {
        return 0;
    }
}
