// Stand-in for ZXing Aztec's SimpleToken (renamed into unnamed): a value written in bitCount bits.
package unnamed;

public final class EncodedBlock extends EncodingSink {
    public final int value;
    public final int bitCount;

    public EncodedBlock(EncodingSink previous, int value, int bitCount) {
        super(previous);
        this.value = value;
        this.bitCount = bitCount;
    }
}
