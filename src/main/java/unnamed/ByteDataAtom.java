/*
 * Pairs a ParsableByteArray payload with the type given to BaseAtom, whose second constructor
 * argument is always 0 here.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ByteDataAtom extends BaseAtom {
    public final ParsableByteArray data;

    public ByteDataAtom(int type, ParsableByteArray data) {
        super(type, 0);
        this.data = data;
    }
}
