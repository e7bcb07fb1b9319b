/*
 * Immutable value holding a token together with its expiration and creation timestamps, compared
 * field by field.
 */
package unnamed;

public final class InstallationTokenResult {
  public final String token;
  public final long tokenExpirationTimestamp;
  public final long tokenCreationTimestamp;

  public InstallationTokenResult(
      String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.tokenCreationTimestamp = tokenCreationTimestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof InstallationTokenResult) {
      InstallationTokenResult other = (InstallationTokenResult) o;
      // token is expected to be non-null, since both equals and hashCode dereference it.
      return this.token.equals(other.token)
          && this.tokenExpirationTimestamp == other.tokenExpirationTimestamp
          && this.tokenCreationTimestamp == other.tokenCreationTimestamp;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash. It
    // uses the same three fields as equals, so equal objects hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low halves: 0x1_00000002 gives 1 ^ 2 = 3.
    h$ ^= (int) ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
    h$ *= 1000003;
    h$ ^= (int) ((tokenCreationTimestamp >>> 32) ^ tokenCreationTimestamp);
    return h$;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("InstallationTokenResult{");
    sb.append("token=").append(token).append(", ");
    sb.append("tokenExpirationTimestamp=").append(tokenExpirationTimestamp).append(", ");
    sb.append("tokenCreationTimestamp=").append(tokenCreationTimestamp);
    sb.append("}");
    return sb.toString();
  }
}
