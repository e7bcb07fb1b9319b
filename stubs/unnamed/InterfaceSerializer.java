// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The serializer of an interface type, which needs the concrete class at run time; none is registered here.
package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public class InterfaceSerializer implements KSerializer {
    public final KClass baseClass;

    public InterfaceSerializer(KClass baseClass) {
        this.baseClass = baseClass;
    }

    public SerialDescriptor getDescriptor() {
        return null;
    }

    public void serialize(Encoder encoder, Object value) {
        throw new UnsupportedOperationException("No serializer is registered for " + baseClass);
    }

    public Object deserialize(Decoder decoder) {
        throw new UnsupportedOperationException("No serializer is registered for " + baseClass);
    }
}
