/*
 * Walks a decoded JSON array tree for kotlinx.serialization, handing out positions 0 to size - 1
 * one at a time. Each element is named by its index as text, and that text is parsed back into an
 * index to fetch the element from jsonArray.b.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonTreeListDecoder extends AbstractJsonDecoder {
    public final kotlinx.serialization.json.a jsonArray;
    public final int size;
    public int currentIndex = -1;

    public JsonTreeListDecoder(JsonFormat jsonFormat, kotlinx.serialization.json.a jsonArray) {
        super(jsonFormat, null);
        this.jsonArray = jsonArray;
        this.size = jsonArray.b.size();
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        // getClass() rejects a null descriptor with NullPointerException, though the descriptor is
        // not otherwise used.
        serialDescriptor.getClass();
        int i = this.currentIndex;
        // With size 3, the calls return 0, 1, 2 and then -1, which ends decoding. An empty array
        // returns -1 at once, because -1 < -1 is false.
        if (i < this.size - 1) {
            int i2 = i + 1;
            this.currentIndex = i2;
            return i2;
        }
        return -1;
    }

    @Override
    public final kotlinx.serialization.json.b currentElement(String str) {
        str.getClass();
        // Parses the name made by elementName back into an index. A non-numeric name throws
        // NumberFormatException.
        return (kotlinx.serialization.json.b) this.jsonArray.b.get(Integer.parseInt(str));
    }

    @Override
    public final String elementName(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return String.valueOf(i);
    }

    @Override
    public final kotlinx.serialization.json.b currentObject() {
        return this.jsonArray;
    }
}
