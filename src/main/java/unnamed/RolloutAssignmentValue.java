/*
 * Holds one immutable rollout assignment (rollout, variant, parameter key and value, template
 * version) with value-based equality, a matching hash and a readable text form. The constructor
 * sets all five fields once, and the other methods only read them.
 */
package unnamed;

public final class RolloutAssignmentValue extends RolloutAssignment {
    public final String parameterKey;
    public final String parameterValue;
    public final String rolloutId;
    public final long templateVersion;
    public final String variantId;
    public RolloutAssignmentValue(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality compares all five fields, and the version by value.
        if (!(obj instanceof RolloutAssignmentValue)) {
            return false;
        }
        RolloutAssignmentValue other = (RolloutAssignmentValue) obj;
        // Only this object's string fields are dereferenced, so a null one here throws
        // NullPointerException, while a null field on the other object just yields false.
        if (this.rolloutId.equals(other.rolloutId) && this.variantId.equals(other.variantId) && this.parameterKey.equals(other.parameterKey) && this.parameterValue.equals(other.parameterValue) && this.templateVersion == other.templateVersion) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is XORed in and multiplied by 1000003 in turn, and the long version is
        // folded to an int by XORing its high 32 bits into its low ones. For version 5 the fold
        // gives 5, and for 1L << 32 it gives 1. Equal objects always get equal hashes.
        return ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003) ^ ((int) ((this.templateVersion >>> 32) ^ this.templateVersion));
    }

    @Override
    public final String toString() {
        // Every field is printed, so the text changes whenever equality does.
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }
}
