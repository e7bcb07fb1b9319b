/*
 * Immutable pair of connection type and cellular subtype, either of which may be null, with
 * null-aware equality, hashing and a NetworkConnectionInfo{...} text form.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {

    public final ConnectionType networkType;
    public final CellularSubtype mobileSubtype;

    public NetworkConnectionInfo(ConnectionType networkType, CellularSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo other = (ConnectionInfo) obj;
            ConnectionType type = this.networkType;
            // Fields are compared one at a time: two nulls count as equal, and a null never equals
            // a non-null value.
            if (type == null ? ((NetworkConnectionInfo) other).networkType == null : type.equals(((NetworkConnectionInfo) other).networkType)) {
                CellularSubtype subtype = this.mobileSubtype;
                if (subtype == null ? ((NetworkConnectionInfo) other).mobileSubtype == null : subtype.equals(((NetworkConnectionInfo) other).mobileSubtype)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        ConnectionType type = this.networkType;
        // The hash is ((typeHash ^ 1000003) * 1000003) ^ subtypeHash, with 0 for null, so an info
        // with both fields null hashes to 1000003 * 1000003 wrapped to an int, which is
        // -721379959.
        int iHashCode = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        CellularSubtype subtype = this.mobileSubtype;
        return iHashCode ^ (subtype != null ? subtype.hashCode() : 0);
    }

    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
