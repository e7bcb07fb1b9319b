// Stand-in for io.bidmachine.media3.exoplayer.f0 (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer;

public interface f0 {
    default void a(java.lang.Object arg0) {
        
    }
    default io.bidmachine.media3.common.g0 getPlaybackParameters() {
        return null;
    }
    default long getPositionUs() {
        return 0;
    }
    default boolean hasSkippedSilenceSinceLastCall() {
        return false;
    }
}
