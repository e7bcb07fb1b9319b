// Stand-in for io.bidmachine.media3.common.util.s (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.common.util;

public class s {
    public void a(Object arg0, Object arg1) {
    }
}
