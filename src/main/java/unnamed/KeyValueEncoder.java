/*
 * Stateless encoder that writes a string pair into a DataEncoder as two fields, "key" then
 * "value".
 */
package unnamed;

import java.io.IOException;

public final class KeyValueEncoder implements ObjectEncoder {
    public static final KeyValueEncoder instance = new KeyValueEncoder();
    public static final FieldDescriptor keyLabel = FieldDescriptor.of("key");
    public static final FieldDescriptor valueLabel = FieldDescriptor.of("value");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // The value must be a StringPair; any other PairBase fails the cast with
        // ClassCastException.
        PairBase pairBase = (PairBase) value;
        DataEncoder dataEncoder = (DataEncoder) target;
        String key = ((StringPair) pairBase).key;
        dataEncoder.add(keyLabel, key);
        String pairValue = ((StringPair) pairBase).value;
        dataEncoder.add(valueLabel, pairValue);
    }
}
