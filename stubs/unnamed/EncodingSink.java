// Stand-in for ZXing Aztec's Token chain (renamed into unnamed): each block links to the one before it.
package unnamed;

public abstract class EncodingSink {
    public static final EncodingSink EMPTY = new EncodedBlock(null, 0, 0);
    public final EncodingSink previous;

    public EncodingSink(EncodingSink previous) {
        this.previous = previous;
    }
}
