/*
 * Value object wrapping a list of rollout assignments: equality and hash delegate to the list, and
 * toString builds "RolloutsState{rolloutAssignments=" and lets MathUtil append the list and the
 * closing brace.
 */
package unnamed;

import java.util.List;

public final class RolloutsState
extends RolloutsBase {
    /**
     * Stored as given, with no copy; equals and hashCode call methods on it, so it must be
     * non-null.
     */
    public final List rolloutAssignments;

    public RolloutsState(List list) {
        this.rolloutAssignments = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof RolloutsBase) {
            List other = ((RolloutsState)object).rolloutAssignments;
            // List.equals compares element by element in order, so the same assignments in another
            // order are not equal.
            return this.rolloutAssignments.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        List list = this.rolloutAssignments;
        return 1000003 ^ list.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RolloutsState");
        stringBuilder.append("{");
        stringBuilder.append("rolloutAssignments=");
        List list = this.rolloutAssignments;
        return MathUtil.appendObjectAndString(stringBuilder, list, "}");
    }
}
