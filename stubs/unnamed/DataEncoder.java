// Stand-in for the Firebase encoders' ObjectEncoderContext (renamed into unnamed, not served): records each field
// written, by name, in order.
package unnamed;

import java.util.LinkedHashMap;

public class DataEncoder {
    public final LinkedHashMap fields = new LinkedHashMap();

    public DataEncoder add(FieldDescriptor field, Object value) { fields.put(field.name, value); return this; }

    public DataEncoder g(FieldDescriptor field, Object value) { return add(field, value); }

    public DataEncoder f(FieldDescriptor field, long value) { return add(field, value); }

    public DataEncoder addObject(gi0 field, Object value) { fields.put(field.name, value); return this; }

    public DataEncoder addInt(gi0 field, int value) { return addObject(field, value); }

    public DataEncoder addBoolean(gi0 field, boolean value) { return addObject(field, value); }
}
