// Stand-in for kotlinx.serialization.json's tree decoder base (internal there, renamed into unnamed): the json
// instance and value, and the element access its subclasses supply.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class AbstractJsonDecoder {
    public final JsonFormat json;
    public final Object value;

    public AbstractJsonDecoder(JsonFormat json, Object value) {
        this.json = json;
        this.value = value;
    }

    public abstract int decodeElementIndex(SerialDescriptor descriptor);

    public abstract kotlinx.serialization.json.b currentElement(String tag);

    public abstract String elementName(SerialDescriptor descriptor, int index);

    public abstract kotlinx.serialization.json.b currentObject();
}
