// Stand-in for io.bidmachine.media3.container.q (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.container;

public class q {
    public int a;
    public java.nio.ByteBuffer b;
}
