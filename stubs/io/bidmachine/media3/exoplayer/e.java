// Stand-in for io.bidmachine.media3.exoplayer.e (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer;

public class e {
    public f0 e() {
        return null;
    }
}
