/*
 * Immutable snapshot of device readings (battery level and velocity, proximity flag, orientation,
 * RAM and disk use), with value equality, hashing and a Device{...} text form.
 */
package unnamed;

public final class DeviceState extends DeviceInfo {

    /**
     * Boxed so that a missing battery level can be null; equals and hashCode both handle the null
     * case.
     */
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceState(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DeviceInfo) {
            DeviceInfo other = (DeviceInfo) obj;
            Double d = this.batteryLevel;
            // batteryLevel is compared null-aware through Double.equals, and every primitive field
            // is then compared with ==.
            if (d == null ? ((DeviceState) other).batteryLevel == null : d.equals(((DeviceState) other).batteryLevel)) {
                DeviceState deviceState = (DeviceState) other;
                if (this.batteryVelocity == deviceState.batteryVelocity && this.proximityOn == deviceState.proximityOn && this.orientation == deviceState.orientation && this.ramUsed == deviceState.ramUsed && this.diskUsed == deviceState.diskUsed) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        Double d = this.batteryLevel;
        // Each field is folded in as (h ^ field) * 1000003, starting from 1000003; a null level
        // counts as 0, and booleans use 1231 or 1237, the values Boolean.hashCode uses.
        int iHashCode = ((((((((d == null ? 0 : d.hashCode()) ^ 1000003) * 1000003) ^ this.batteryVelocity) * 1000003) ^ (this.proximityOn ? 1231 : 1237)) * 1000003) ^ this.orientation) * 1000003;
        long j = this.ramUsed;
        // A long collapses to an int as in Long.hashCode, by XOR-ing its high and low 32 bits, so
        // a ramUsed of 0x1_0000_0001 folds to 0.
        int i = (iHashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        long j2 = this.diskUsed;
        return ((int) (j2 ^ (j2 >>> 32))) ^ i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Device{batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", batteryVelocity=");
        sb.append(this.batteryVelocity);
        sb.append(", proximityOn=");
        sb.append(this.proximityOn);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", ramUsed=");
        sb.append(this.ramUsed);
        sb.append(", diskUsed=");
        // MathUtil.finishWithLong receives diskUsed, the closing brace and the builder to complete
        // the text.
        return MathUtil.finishWithLong(this.diskUsed, "}", sb);
    }
}
