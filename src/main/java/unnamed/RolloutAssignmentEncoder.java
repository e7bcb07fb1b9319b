/*
 * Singleton encoder that writes a rollout assignment's rolloutId and variantId into a DataEncoder
 * under fixed field names.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
   public final static RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
   public final static FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
   public final static FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.of("variantId");

   @Override
   public final void encode(Object objectToEncode, Object dataEncoder) throws IOException {
      // The casts throw ClassCastException unless the object is a RolloutInfo and the encoder is a
      // DataEncoder; rolloutId is written before variantId.
      RolloutHolder holder = (RolloutHolder)objectToEncode;
      DataEncoder encoder = (DataEncoder)dataEncoder;
      String str = ((RolloutInfo)holder).rolloutId;
      encoder.add(ROLLOUT_ID_KEY, str);
      str = ((RolloutInfo)holder).variantId;
      encoder.add(VARIANT_ID_KEY, str);
   }
}
