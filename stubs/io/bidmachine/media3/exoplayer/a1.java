// Stand-in for io.bidmachine.media3.exoplayer.a1 (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer;

public class a1 {
    public a1(io.bidmachine.media3.common.util.s arg0) {
    }
    public void a(java.lang.Object arg0) {
    }
    public java.lang.Object f;
    public long getPositionUs() {
        return 0;
    }
}
