// Stand-in for io.bidmachine.media3.container.o (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.container;

public class o {
    public static void m(boolean arg0) {
    }
}
