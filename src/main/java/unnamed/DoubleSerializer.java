/*
 * Stateless singleton kotlinx serializer that writes a Double as the encoder's primitive double
 * and reads it back. Its descriptor is named "kotlin.Double" with kind DOUBLE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public final class DoubleSerializer implements KSerializer {
    @NotNull
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    @NotNull
    private static final SerialDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);

    private DoubleSerializer() {
    }

    @Override
    @NotNull
    public Double deserialize(@NotNull Decoder decoder) {
        // Calling getClass throws NullPointerException for a null decoder before any decoding.
        decoder.getClass();
        return Double.valueOf(decoder.decodeDouble());
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Accepts any Number and converts it with doubleValue, so Integer 3 is written as 3.0. A
        // non-Number value throws ClassCastException.
        serialize(encoder, ((Number) obj).doubleValue());
    }

    public void serialize(@NotNull Encoder encoder, double value) {
        encoder.getClass();
        encoder.encodeDouble(value);
    }
}
