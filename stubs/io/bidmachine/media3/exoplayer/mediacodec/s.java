// Stand-in for io.bidmachine.media3.exoplayer.mediacodec.s (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.mediacodec;

public class s {
    public int b_3;
    public void z(int arg0, java.lang.Object arg1, java.lang.Object arg2, java.lang.Object arg3, java.lang.Object arg4) {
    }
    public s(int arg0) {
    }
    public java.lang.String E(java.lang.Object arg0) {
        return null;
    }
    public java.lang.Integer D(java.lang.Object arg0) {
        return null;
    }
    public java.lang.Float C(java.lang.Object arg0) {
        return null;
    }
}
