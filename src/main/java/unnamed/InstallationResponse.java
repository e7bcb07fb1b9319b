/*
 * Holds the outcome of an installation request as an immutable value made of a uri, fid, refresh
 * token, auth token and integer response code. Equality and hashing treat each field as nullable,
 * with a response code of 0 playing the role of null, and toString gives names to codes 1 and 2.
 */
package unnamed;

public final class InstallationResponse {

    public final String uri;

    public final String fid;

    public final String refreshToken;

    public final AuthToken authToken;

    /**
     * 0 means no code. toString prints 1 as OK, 2 as BAD_CONFIG, and any other value, 3 for
     * example, as null.
     */
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof InstallationResponse) {
            InstallationResponse others = (InstallationResponse) other;
            // A null field only matches null. A response code of 0 only matches 0, and any other
            // pair of codes is decided by LayoutUtil.isSameCode.
            return
                    (this.uri == null ? others.uri == null : this.uri.equals(others.uri)) &&
                    (this.fid == null ? others.fid == null : this.fid.equals(others.fid)) &&
                    (this.refreshToken == null ? others.refreshToken == null : this.refreshToken.equals(others.refreshToken)) &&
                    (this.authToken == null ? others.authToken == null : this.authToken.equals(others.authToken)) &&
                    (this.responseCode == 0 ? others.responseCode == 0 : LayoutUtil.isSameCode(this.responseCode, others.responseCode));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = uri == null ? 0 : uri.hashCode();
        i = (i ^ 1000003) * 1000003;
        i ^= fid == null ? 0 : fid.hashCode();
        i *= 1000003;
        i ^= refreshToken == null ? 0 : refreshToken.hashCode();
        i *= 1000003;
        i ^= authToken == null ? 0 : authToken.hashCode();
        i *= 1000003;
        // Skipping the XOR for code 0 keeps the hash consistent with equals, which treats 0 like a
        // null field.
        if (responseCode != 0) {
            i ^= LayoutUtil.hashOf(responseCode);
        }
        return i;
    }

    @Override
    public final String toString() {
        return "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken + ", authToken=" + authToken + ", responseCode=" + (responseCode != 1 ? responseCode != 2 ? "null" : "BAD_CONFIG" : "OK") + "}";
    }
}
