// Stand-in for io.bidmachine.media3.exoplayer.analytics.c (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.analytics;

public class c {
    public c(a arg0, int arg1, long arg2, long arg3) {
    }
}
