/*
 * Immutable user record holding an anonymous id, id, name, email and a map of extra properties,
 * compared and hashed by all five. RESERVED_KEYS lists the snake_case names that match the four
 * fixed fields.
 */
package unnamed;

import java.util.Map;

public final class User {

    public static final String[] RESERVED_KEYS = {"anonymous_id", "id", "name", "email"};

    public final String anonymousId;
    public final String email;
    public final String id;
    public final String name;
    public final Map additionalProperties;

    public User(String anonymousId, String id, String name, String email, Map additionalProperties) {
        this.anonymousId = anonymousId;
        this.id = id;
        this.name = name;
        this.email = email;
        this.additionalProperties = additionalProperties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        // The four strings are compared null-safely through Equality.areEqual, but equals is
        // called directly on additionalProperties, so that map must not be null.
        return Equality.areEqual(this.anonymousId, user.anonymousId) && Equality.areEqual(this.id, user.id) && Equality.areEqual(this.name, user.name) && Equality.areEqual(this.email, user.email) && this.additionalProperties.equals(user.additionalProperties);
    }

    @Override
    public final int hashCode() {
        String str = this.anonymousId;
        int i = 0;
        String idValue = this.id;
        // A 31-multiplier fold with 0 for null strings: with anonymousId null and id "a", the
        // running value is 0 * 31 + 97 = 97.
        int iHashCode = ((str == null ? 0 : str.hashCode()) * 31) + (idValue == null ? 0 : idValue.hashCode());
        String str2 = this.name;
        int iHashCode2 = (iHashCode * 31) + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.email;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // The map's hash is added last without a multiplier; Map.hashCode sums its entries, which
        // keeps it consistent with Map.equals.
        return this.additionalProperties.hashCode() + (((iHashCode2 * 31) + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MathUtil3.startBuilder("Usr(anonymousId=", this.anonymousId, ", id=", this.id, ", name=");
        ParamUtils.appendFourStrings(builder, this.name, ", email=", this.email, ", additionalProperties=");
        builder.append(this.additionalProperties);
        builder.append(")");
        return builder.toString();
    }
}
