/*
 * Encodes a ProfilingTrigger as a single integer field named profilingTrigger, written through the
 * DataEncoder passed as context. The shared instance keeps no state.
 */
package unnamed;

import java.io.IOException;

public final class ProfilingTriggerEncoder implements ObjectEncoder {
  public static final ProfilingTriggerEncoder instance = new ProfilingTriggerEncoder();
  public static final FieldDescriptor profilingTriggerKey = FieldDescriptor.of("profilingTrigger");

  @Override
  public final void encode(Object value, Object context) throws IOException {
    ProfilingTrigger trigger = (ProfilingTrigger) value;
    DataEncoder dataEncoder = (DataEncoder) context;
    int kind = trigger.trigger;
    dataEncoder.add(profilingTriggerKey, kind);
  }
}
