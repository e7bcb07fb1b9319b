// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Encodes a barcode of a format into a grid of bits.
package unnamed;

import java.util.EnumMap;

public interface BitGridEncoder {
    BitGrid encode(String contents, int format, EnumMap hints);
}
