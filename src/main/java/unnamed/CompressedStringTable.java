/*
 * Decodes bit-packed strings stored in .dat assets and keeps each decoded string for reuse.
 * loadEntry reads an entry file, parses its header into per-entry bit offsets and width values,
 * and resets that slot's decoded strings. loadStrings puts a decoding table into cache slot 0.
 * getString returns a stored string or calls decodeString, which walks the decoding table bit by
 * bit while it reads bits of the encoded string from the entry data. Most fields are typed Object
 * or Serializable and are cast at each use, so whoever fills them must supply arrays of matching
 * shape.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.Serializable;

public final class CompressedStringTable {

    public Object nameTable;
    public Serializable offsets;
    public Serializable lengths;
    public Serializable widths;
    public Serializable sizes;
    public Serializable suffix;
    public Object data;
    public Object cachedStrings;
    public Object cache;
    public Serializable pathTable;
    public Object bitReader;

    /**
     * Decodes only on first request for an index. Later calls return the same String from
     * cachedStrings row 0 until loadEntry clears that row.
     */
    public String getString(int index) {
        int listRef = 0;

        if (((String[][]) cachedStrings)[0][index] == null) {
            ((String[][]) cachedStrings)[listRef][index] = decodeString(index);
        }
        return ((String[][]) cachedStrings)[listRef][index];
    }

    public void appendString(int index, StringBuffer stringBuffer) {
        stringBuffer.append(getString(index));
    }

    /**
     * Uses two readers. The shared bitReader steps through the encoded string in data[0]. The
     * game's imageCache reader steps through the decoding table in cache[sizes[0]]. Both readers
     * are repositioned here, so any position a caller left in them is lost.
     */
    public String decodeString(int index) {
        int table = 0;
        RENRIRIO_Android_Main.game.cachedBytes = ((byte[][])cache)[((short[])sizes)[table]];
        ((BitReader)bitReader).data = ((byte[][])data)[table];
        BitReader bitReader = (BitReader) this.bitReader;
        bitReader.bitOffset = 0;
        bitReader.bytePos = 0;
        // Offsets are absolute bit positions. Splitting one gives a byte and a bit: 83 becomes
        // byte 10, bit 3.
        int bitOffset = ((int[][])offsets)[table][index];
        ((BitReader)bitReader).bytePos = bitOffset >> 3;
        ((BitReader)bitReader).bitOffset = (bitOffset & 7);
        // The stored width only sizes the buffer. The loop below stops on a zero character, not on
        // this value.
        short s = ((short[][])widths)[table][index];
        StringBuffer stringBuffer = new StringBuffer(s);
        BitReader bitReader2 = RENRIRIO_Android_Main.game.imageCache;
        bitReader2.data = RENRIRIO_Android_Main.game.cachedBytes;
        bitReader2.bitOffset = 0;
        bitReader2.bytePos = 0;
        // The first 10 bits of the decoding table give the bit width used for character codes and
        // count fields.
        int charBits = bitReader2.readBits(10);

        // Walk the decoding tree for each character until a zero terminator is read
        char ch;
        do {
            // Each character restarts at byte 1, bit 2, which is bit 10, just past the 10-bit
            // width header.
            bitReader2.bytePos = 1;
            bitReader2.bitOffset = 2;
            // A 0 flag in the table means another step, which reads one bit of the string. A 1
            // jumps ahead by (charBits + 1) times a count read from the table; charBits 8 and a
            // count of 3 skip 27 bits. A 0 skips only the charBits-wide count field. A 1 flag
            // means the next charBits bits are the character.
            while (bitReader2.readBits(1) == 0) {
                if (bitReader.readBits(1) != 0) {
                    bitReader2.skipBits(((charBits + 1)) * bitReader2.readBits(charBits));
                } else {
                    bitReader2.skipBits(charBits);
                }
            }
            ch = (char)(bitReader2.readBits(charBits));
            // The zero code ends the string and is not appended.
            if (ch != 0) {
                stringBuffer.append(ch);
            }
        } while (((int)ch) != 0);
        return stringBuffer.toString();
    }

    /**
     * Loads name + suffix + ".dat" into cache slot 0, which decodeString reads when sizes[0] is 0.
     * The old bytes are dropped first, so a missing file leaves the slot null.
     */
    public void loadStrings(String string) {
        int i = 0;
        int j = 1;

        if (((byte[][])cache)[i] != null) {
            ((byte[][])cache)[i] = null;
            ((byte[][])cache)[i] = null;
        }
        CharSequence[] charSequenceArray = new CharSequence[]{string, (String)suffix, ".dat"};
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(charSequenceArray[i]);
        for (j = 1; j < 3; ++j) {
            stringBuilder.append("");
            stringBuilder.append(charSequenceArray[j]);
        }
        // Existence is checked before pathTable changes, so a missing file keeps the previous name
        // there.
        if (!AssetLoader.exists(stringBuilder.toString())) {
            return;
        }
        ((String[])pathTable)[i] = string;
        CharSequence[] charSequenceArray2 = new CharSequence[]{string, (String)suffix, ".dat"};
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(charSequenceArray2[i]);
        for (j = 1; j < 3; ++j) {
            stringBuilder2.append("");
            stringBuilder2.append(charSequenceArray2[j]);
        }
        ByteBlock byteBlock = AssetLoader.read(stringBuilder2.toString(), false);
        // The array is taken out of the block and the block is emptied, so the block no longer
        // refers to these bytes.
        byte[] bytes = ((ByteBlock)byteBlock).data;
        ((ByteBlock)byteBlock).data = null;
        ((ByteBlock)byteBlock).length = 0;
        ((byte[][])cache)[i] = bytes;
    }

    /**
     * Rebuilds table slot index from name + suffix + ".dat". cacheIndex records which cache slot
     * holds its decoding table. Every per-slot array is cleared and the count set to zero first,
     * so a missing file leaves an empty slot instead of stale data.
     */
    public void loadEntry(int index, int cacheIndex, String name) {
        int first = 0;
        ((int[][])offsets)[index] = null;
        ((short[][])widths)[index] = null;
        ((byte[][])data)[index] = null;
        ((byte[][])data)[index] = null;
        if (cachedStrings != null && ((String[][])cachedStrings)[index] != null) {
            ((String[][])cachedStrings)[index] = null;
        }

        ((short[])lengths)[index] = 0;
        CharSequence[] parts = new CharSequence[]{name, (String)suffix, ".dat"};
        StringBuilder pathBuilder = new StringBuilder();

        int n;
        for(pathBuilder.append(parts[first]), n = 1; n < 3; ++n) {
            pathBuilder.append("");
            pathBuilder.append(parts[n]);
        }

        if (AssetLoader.exists(pathBuilder.toString())) {
            ((String[])nameTable)[index] = name;
            CharSequence[] parts2 = new CharSequence[]{name, (String)suffix, ".dat"};
            StringBuilder pathBuilder2 = new StringBuilder();
            pathBuilder2.append(parts2[first]);

            for(n = 1; n < 3; ++n) {
                pathBuilder2.append("");
                pathBuilder2.append(parts2[n]);
            }

            ByteBlock block = AssetLoader.read(pathBuilder2.toString(), false);
            byte[] bytes = ((ByteBlock)block).data;
            ((ByteBlock)block).data = null;
            ((ByteBlock)block).length = 0;
            ((byte[][])data)[index] = bytes;
            ((short[])sizes)[index] = (short) cacheIndex;
            ((BitReader)bitReader).data = bytes;
            ((BitReader)bitReader).bitOffset = 0;
            ((BitReader)bitReader).bytePos = 0;
            ((short[])lengths)[index] = ((short) ((BitReader)bitReader).readBits(16));
            ((int[][])offsets)[index] = new int[((short[])lengths)[index]];
            ((short[][])widths)[index] = new short[((short[])lengths)[index]];
            ((String[][])cachedStrings)[index] = new String[((short[])lengths)[index]];
            // The header has three 16-bit fields: the entry count (read above), the bit width of
            // each length field (now held in the reused n) and the bit width of each width field.
            n = ((BitReader)bitReader).readBits(16);
            int widthBits = ((BitReader)bitReader).readBits(16);
            // When reading starts at the beginning of the array, the header ends at bit 48.
            int headerEnd = (((BitReader)bitReader).bytePos << 3) + ((BitReader)bitReader).bitOffset;
            // String bits start after an index of count entries, each n + widthBits bits long. For
            // count 2, n 12 and widthBits 8 this gives 48 + 40 = 88.
            int bitOffset = headerEnd + (n + widthBits) * ((short[])lengths)[index];

            for(int entry = 0; entry < ((short[])lengths)[index]; ++entry) {
                ((int[][])offsets)[index][entry] = bitOffset;
                ((short[][])widths)[index][entry] = (short) ((BitReader)bitReader).readBits(widthBits);
                // Each entry's length field advances the running offset, so entry k starts where
                // the bits of entry k-1 end.
                bitOffset += ((BitReader)bitReader).readBits(n);
                ((String[][])cachedStrings)[index][entry] = null;
            }
        }

    }

    public io.bidmachine.ads.networks.adaptiverendering.e createRenderer(Integer integer) {
        CoroutineContextElement context = (CoroutineContextElement)bitReader;
        io.bidmachine.rendering.internal.meanbackground.a cache = (io.bidmachine.rendering.internal.meanbackground.a)
                cachedStrings;
        return new io.bidmachine.ads.networks.adaptiverendering.e(
                context,
                cache,
                new io.bidmachine.media3.exoplayer.drm.h(
                        new io.bidmachine.rendering.internal.meanbackground.f(integer), 28),
                (io.bidmachine.rendering.internal.meanbackground.o)data);
    }

    public io.bidmachine.rendering.internal.controller.y createController(Integer integer) {
        return new io.bidmachine.rendering.internal.controller.y(
                new io.bidmachine.rendering.internal.meanbackground.p(
                        (int)integer,
                        ((io.bidmachine.rendering.internal.meanbackground.i)nameTable).a.c,
                        ((io.bidmachine.rendering.internal.meanbackground.i)nameTable).b.b,
                        ((io.bidmachine.rendering.internal.meanbackground.i)nameTable).b.c),
                (io.bidmachine.rendering.internal.meanbackground.o)data);
    }
}
