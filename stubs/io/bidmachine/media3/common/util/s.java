// Stand-in for io.bidmachine.media3.common.util.s (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.common.util;

public class s {
    public void a(java.lang.Object arg0, java.lang.Object arg1) {
    }
}
