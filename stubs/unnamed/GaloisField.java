// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// ZXing's Galois fields of the Aztec code words (4 to 12 bits): primitive polynomial and size.
package unnamed;

public final class GaloisField {
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64);
    public static final GaloisField FIELD_256 = new GaloisField(0x12D, 256);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024);
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096);

    public final int primitive;
    public final int size;

    public GaloisField(int primitive, int size) {
        this.primitive = primitive;
        this.size = size;
    }
}
