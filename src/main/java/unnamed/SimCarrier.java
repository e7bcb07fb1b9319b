/*
 * Value pair of a SIM carrier's id and name, either of which may be null. equals and hashCode use
 * both fields.
 */
package unnamed;

public final class SimCarrier {
    public final String carrierId;
    public final String carrierName;

    public SimCarrier(String id, String name) {
        this.carrierId = id;
        this.carrierName = name;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SimCarrier)) {
            return false;
        }
        SimCarrier simCarrier = (SimCarrier) o;
        String ownId = this.carrierId;
        String otherId = simCarrier.carrierId;
        if (!Equality.areEqual(ownId, otherId)) {
            return false;
        }
        return Equality.areEqual(this.carrierName, simCarrier.carrierName);
    }

    public final int hashCode() {
        String id = this.carrierId;
        // A null field adds 0, so a carrier with both fields null hashes to 0. A non-null id is
        // weighted by 31 before the name's hash is added.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.carrierName;
        return hashCode + (name != null ? name.hashCode() : 0);
    }

    public final String toString() {
        return ParamUtils.concatFive("SimCarrier(id=", this.carrierId, ", name=", this.carrierName, ")");
    }
}
