// Stand-in for io.bidmachine.core.a (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.core;

public class a {
    public static io.bidmachine.media3.exoplayer.mediacodec.s d;
    public static void i(Object arg0) {
    }
}
