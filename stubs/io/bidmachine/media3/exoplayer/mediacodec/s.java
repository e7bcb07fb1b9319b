// Stand-in for io.bidmachine.media3.exoplayer.mediacodec.s (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.mediacodec;

public class s {
    public int b_3;
    public void z(int arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }
    public s(int arg0) {
    }
    public String E(Object arg0) {
        return null;
    }
    public Integer D(Object arg0) {
        return null;
    }
    public Float C(Object arg0) {
        return null;
    }
}
