// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

public class BuiltinSerializers {
    /** The built-in serializer of a class; none are registered here. */
    public static KSerializer builtinSerializerOrNull(KClass kClass) {
        return null;
    }
}
