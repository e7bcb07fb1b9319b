// Stand-in for GMTDate's generated serializer (renamed into unnamed): its descriptor, built with the served
// kotlinx.serialization jar.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Gives only the descriptor, unlike the generated serializer of Ktor's GMTDate, which also
 * serializes and deserializes.
 */
public final class GmtDateSerializer {
    public static final GmtDateSerializer INSTANCE = new GmtDateSerializer();
    public final PluginGeneratedSerialDescriptor descriptor;

    public GmtDateSerializer() {
        descriptor = new PluginGeneratedSerialDescriptor("io.ktor.util.date.GMTDate", null, 9);
        String[] names = {"seconds", "minutes", "hours", "dayOfWeek", "dayOfMonth", "dayOfYear", "month", "year",
                "timestamp"};
        for (String name : names) descriptor.addElement(name, false);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
