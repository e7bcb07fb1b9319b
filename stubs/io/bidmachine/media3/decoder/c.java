// Stand-in for BidMachine's renamed copy of Media3's c (not served here; an obfuscated name): only the members this project calls.
// A sample buffer: e its crypto data, f its data, i its supplemental data; d(flag) tests a flag and i(size)
// makes room for size bytes of data.
package io.bidmachine.media3.decoder;

import java.nio.ByteBuffer;

public class c {
    public int flags;
    public final a e = new a();
    public ByteBuffer f;
    public ByteBuffer i;

    public boolean d(int flag) {
        return (flags & flag) == flag;
    }

    public void i(int size) {
        if (f == null || f.capacity() < size) {
            f = ByteBuffer.allocate(size);
        } else {
            f.clear();
        }
    }
}
