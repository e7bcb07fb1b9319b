/*
 * Stateless singleton serializer that writes and reads a Kotlin Long through the encoder's and
 * decoder's long operations. Its descriptor is a primitive one named kotlin.Long with the LONG
 * kind, built once in the static initializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public final class LongSerializer implements KSerializer {

   @NotNull
   public static final LongSerializer INSTANCE = new LongSerializer();
   @NotNull
   private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;


   private LongSerializer() {
   }

   static {
      descriptor = new PrimitiveDescriptor("kotlin.Long", PrimitiveKinds.LONG);
   }

   @Override
   @NotNull
   public Long deserialize(@NotNull Decoder decoder) {
      return decoder.decodeLong();
   }

   @Override
   @NotNull
   public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The untyped entry point unboxes through Number. A null value throws NullPointerException,
      // and a non-number throws ClassCastException. Other numeric types are converted by
      // longValue, so 3.9 is written as 3.
      this.serialize(encoder, ((Number) value).longValue());
   }

   public void serialize(@NotNull Encoder encoder, long value) {
      encoder.encodeLong(value);
   }
}
