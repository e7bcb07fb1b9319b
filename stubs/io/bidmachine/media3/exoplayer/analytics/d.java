// Stand-in for io.bidmachine.media3.exoplayer.analytics.d (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.analytics;

public class d {
    public unnamed.EventTracker2 e;
    public io.bidmachine.media3.exoplayer.analytics.a w(java.lang.Object arg0) {
        return null;
    }
    public void z(io.bidmachine.media3.exoplayer.analytics.a arg0, int arg1, io.bidmachine.media3.exoplayer.analytics.c arg2) {
    }
}
