/*
 * Stateless singleton kotlinx serializer that writes a Short as the encoder's primitive short and
 * reads it back. Its descriptor is named "kotlin.Short" with kind SHORT.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public final class ShortSerializer implements KSerializer {
    @NotNull
    public static final ShortSerializer INSTANCE = new ShortSerializer();

    @NotNull
    private static final SerialDescriptor descriptor = new PrimitiveDescriptor("kotlin.Short", PrimitiveKind.SHORT);

    private ShortSerializer() {
    }

    @Override
    @NotNull
    public Short deserialize(@NotNull Decoder decoder) {
        // Calling getClass throws NullPointerException for a null decoder before any decoding.
        decoder.getClass();
        return Short.valueOf(decoder.decodeShort());
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Accepts any Number and narrows it with shortValue, so Integer 70000 is written as 4464.
        serialize(encoder, ((Number) obj).shortValue());
    }

    public void serialize(@NotNull Encoder encoder, short value) {
        encoder.getClass();
        encoder.encodeShort(value);
    }
}
