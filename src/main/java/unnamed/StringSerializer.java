/*
 * Serializes strings for kotlinx.serialization by passing the value straight to the encoder's
 * encodeString and reading it back with the decoder's decodeString. One shared instance and one
 * shared descriptor serve every use.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

/**
 * String serializer for kotlinx.serialization API
 */
public final class StringSerializer implements KSerializer<String> {
   // Global instance
   @NotNull
   public static final StringSerializer INSTANCE = new StringSerializer();

   private StringSerializer() {}

   @NotNull
   private static final SerialDescriptor descriptor = (SerialDescriptor)(new fu1("kotlin.String", cu1.i));

   @Override
   public void serialize(@NotNull Encoder encoder, @NotNull String value) {
      // These getClass calls throw NullPointerException on a null encoder or value before anything
      // is written.
      encoder.getClass();
      value.getClass();
      encoder.encodeString(value);
   }

   @Override
   @NotNull
   public String deserialize(@NotNull Decoder decoder) {
      decoder.getClass();
      return decoder.decodeString();
   }

   @Override
   @NotNull
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
