// Stand-in for io.bidmachine.media3.exoplayer.analytics.d (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.analytics;

public class d {
    public unnamed.EventTracker2 e;
    public a w(Object arg0) {
        return null;
    }
    public void z(a arg0, int arg1, c arg2) {
    }
}
