// Stand-in for io.bidmachine.media3.exoplayer.source.a0 (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.source;

public class a0 {
    // Added for EventTracker2: a period id: a the period uid, b the ad group, c the ad in the group, e the window
    // sequence number.
    public Object a;
    public int b;
    public int c;
    public long e;
}
