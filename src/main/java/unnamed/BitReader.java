package unnamed;

/**
 * Reads bit fields from a byte array, most significant bit of each byte first. The position is
 * bytePos plus bitOffset (0..7) bits into that byte; callers save and restore the two fields to
 * seek, and align to a byte by stepping bytePos when bitOffset is not 0.
 */
public final class BitReader {
    public byte[] data;
    public int bytePos;
    public int bitOffset;

    /** The next n bits (0..32) as an unsigned number. */
    public final int readBits(int n) {
        int value = 0;
        while (n > 0) {
            int left = 8 - bitOffset;
            int take = n < left ? n : left;
            int bits = (data[bytePos] & 255) >> (left - take) & (1 << take) - 1;
            value = value << take | bits;
            n -= take;
            bitOffset += take;
            if (bitOffset == 8) {
                bitOffset = 0;
                bytePos++;
            }
        }
        return value;
    }

    /** The next n bits as a two's complement number. */
    public final int readSigned(int n) {
        int value = readBits(n);
        if (n > 0 && n < 32 && (value >> (n - 1) & 1) != 0) {
            value -= 1 << n;
        }
        return value;
    }

    public final void skipBits(int n) {
        int bit = bitOffset + n;
        bytePos += bit >> 3;
        bitOffset = bit & 7;
    }
}
