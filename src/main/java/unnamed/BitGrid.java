package unnamed;

/**
 * A width by height grid of bits, the modules of a barcode (CoreUtils.drawFinderPattern sets
 * them). Each row takes rowSize ints, 32 bits to an int, lowest bit first.
 */
public final class BitGrid {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    /** Sets the bit at column x of row y. */
    public void set(int x, int y) {
        int offset = y * rowSize + x / 32;
        bits[offset] |= 1 << (x & 31);
    }
}
