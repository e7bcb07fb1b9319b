// Stand-in for io.bidmachine.media3.exoplayer.upstream.a (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.upstream;

public class a {
    // Added for EventLogBuffer: an allocation, a block of a at offset b.
    public final byte[] a;
    public final int b;

    public a(byte[] data, int offset) {
        this.a = data;
        this.b = offset;
    }
}
