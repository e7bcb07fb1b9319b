// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// ZXing's bit array as the Aztec encoder uses it: bits appended most significant first.
package unnamed;

public final class BitBuffer {
    public int size;
    public int[] bits = new int[1];

    public boolean get(int i) {
        return (bits[i / 32] & 1 << (i & 31)) != 0;
    }

    public void appendBits(int value, int numBits) {
        for (int n = numBits - 1; n >= 0; n--) {
            if (size / 32 >= bits.length) {
                bits = java.util.Arrays.copyOf(bits, bits.length * 2);
            }
            if ((value >> n & 1) != 0) {
                bits[size / 32] |= 1 << (size & 31);
            }
            size++;
        }
    }
}
