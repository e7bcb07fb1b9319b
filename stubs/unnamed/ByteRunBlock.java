// Stand-in for ZXing Aztec's BinaryShiftToken (renamed into unnamed): a run of byteCount bytes from start.
package unnamed;

public final class ByteRunBlock extends EncodingSink {
    public final int start;
    public final int byteCount;

    public ByteRunBlock(EncodingSink previous, int start, int byteCount) {
        super(previous);
        this.start = start;
        this.byteCount = byteCount;
    }
}
