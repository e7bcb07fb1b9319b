// Stand-in for io.bidmachine.media3.common.util.p (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.common.util;

public class p {
    public p(byte[] arg0, int arg1) {
    }
    public boolean h() {
        return false;
    }
    public int i(int arg0) {
        return 0;
    }
    public void s() {
    }
    public void t(int arg0) {
    }
}
