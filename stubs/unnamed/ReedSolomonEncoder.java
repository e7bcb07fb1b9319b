// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// ZXing's Reed-Solomon encoder of the Aztec encoder (R8 merged it into ClockHolder). No barcodes are made
// here: correctErrors refuses.
package unnamed;

public final class ReedSolomonEncoder {
    public final GaloisField field;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
    }

    public void correctErrors(int ecWords, int[] words) {
        throw new UnsupportedOperationException("Reed-Solomon encoding is not part of this build");
    }
}
