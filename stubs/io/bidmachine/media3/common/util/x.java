// Stand-in for io.bidmachine.media3.common.util.x (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.common.util;

public class x {
    public static int f(int arg0, int arg1) {
        return 0;
    }
}
