/*
 * Writes a binary image's base address, size, name and UUID as four named fields into a
 * DataEncoder, through a shared singleton.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageEncoder implements ObjectEncoder {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
    public static final FieldDescriptor baseAddressKey = FieldDescriptor.of("baseAddress");
    public static final FieldDescriptor sizeKey = FieldDescriptor.of("size");
    public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
    public static final FieldDescriptor uuidKey = FieldDescriptor.of("uuid");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The value is cast to ImageInfo and then to BinaryImage, so any other ImageInfo type
        // fails with ClassCastException.
        ImageInfo image = (ImageInfo) obj;
        DataEncoder objectEncoderContext = (DataEncoder) obj2;
        objectEncoderContext.add(baseAddressKey, ((BinaryImage) image).baseAddress);
        objectEncoderContext.add(sizeKey, ((BinaryImage) image).size);
        objectEncoderContext.add(nameKey, ((BinaryImage) image).name);
        String str = ((BinaryImage) image).uuid;
        // The UUID goes out as UTF-8 bytes, or as null when absent.
        objectEncoderContext.add(uuidKey, str != null ? str.getBytes(CharsetHolder.UTF_8) : null);
    }
}
