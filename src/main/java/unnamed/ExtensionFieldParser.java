/*
 * Abstract hooks for protocol buffer extension fields. parseField reads one extension value from
 * an input using the extension descriptor, registry and unknown field set and returns the result,
 * while writeExtension writes one map entry to a FieldWriter; both may throw IOException.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionFieldParser {

    public abstract Object parseField(Object container, com.google.protobuf.s input,
                                      GeneratedMessageLite.GeneratedExtension descriptor,
                                      ExtensionRegistryLite registry,
                                      com.google.protobuf.q0 schema,
                                      Object rawFieldValue,
                                      com.google.protobuf.g2 unknownFieldSet) throws IOException;

    public abstract void writeExtension(FieldWriter writer, Map.Entry extension)
            throws IOException;

}
