// Stand-in for BidMachine's renamed copy of Media3's q (not served here; an obfuscated name): only the members this project calls.
// A growable byte array read from a position: a_4 the data, C() resets it to a length, F() moves the position,
// x() reads a big-endian int and z() an unsigned short.
package io.bidmachine.media3.common.util;

public class q {
    public byte[] a_4 = new byte[0];
    private int position;
    private int limit;

    public void C(int length) {
        if (a_4.length < length) {
            a_4 = new byte[length];
        }
        limit = length;
        position = 0;
    }

    public void F(int newPosition) {
        if (newPosition < 0 || newPosition > limit) {
            throw new IllegalArgumentException("position " + newPosition + " outside 0.." + limit);
        }
        position = newPosition;
    }

    public int x() {
        int v = ((a_4[position] & 0xFF) << 24) | ((a_4[position + 1] & 0xFF) << 16)
                | ((a_4[position + 2] & 0xFF) << 8) | (a_4[position + 3] & 0xFF);
        position += 4;
        return v;
    }

    public int z() {
        int v = ((a_4[position] & 0xFF) << 8) | (a_4[position + 1] & 0xFF);
        position += 2;
        return v;
    }
}
