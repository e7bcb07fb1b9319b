/*
 * Encodes a rollouts object by writing its rolloutAssignments list under the single field
 * "assignments". The object passed in must be a RolloutsState, otherwise the cast throws
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder {
  /**
   * Shared instance; the encoder keeps no per-call state.
   */
  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
  public static final FieldDescriptor ASSIGNMENTS_KEY =
      FieldDescriptor.of("assignments");

  @Override
  public void encode(Object obj, Object dataEncoder) throws IOException {
    RolloutsBase rolloutsBase = (RolloutsBase) obj;
    DataEncoder encoder = (DataEncoder) dataEncoder;
    RolloutsState state = (RolloutsState) rolloutsBase;
    List assignments = state.rolloutAssignments;
    encoder.add(ASSIGNMENTS_KEY, assignments);
  }
}
