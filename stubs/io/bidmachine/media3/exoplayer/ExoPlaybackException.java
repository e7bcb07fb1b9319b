// Stand-in for io.bidmachine.media3.exoplayer.ExoPlaybackException (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer;

public class ExoPlaybackException {
    public ExoPlaybackException(int arg0, java.lang.IllegalStateException arg1, int arg2) {
    }
}
