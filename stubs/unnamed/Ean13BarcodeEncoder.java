// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The EAN-13 barcode encoder; no barcodes are drawn here.
package unnamed;

import java.util.EnumMap;

public class Ean13BarcodeEncoder implements BitGridEncoder {
    public final int kind;

    public Ean13BarcodeEncoder(int kind) {
        this.kind = kind;
    }

    public BitGrid encode(String contents, int format, EnumMap hints) {
        return null;
    }
}
