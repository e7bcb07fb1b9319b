/*
 * Identifier wrapping a user string, equal to any UserIdentifier holding an equal string.
 */
package unnamed;

public final class UserIdentifier extends Identifier {
    public final String identifier;

    @Override
    public final boolean equals(final Object object) {
        if (object == this) return true;
        // Because the class is final, instanceof admits only UserIdentifier, and null fails it.
        if (!(object instanceof UserIdentifier)) return false;
        final String other = ((UserIdentifier) object).identifier;
        // A null identifier throws NullPointerException here and in hashCode.
        return this.identifier.equals(other);
    }

    public UserIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final int hashCode() {
        // XOR with a constant keeps equal identifiers on equal hashes, since equals compares only
        // the identifier.
        return 0xF4243 ^ this.identifier.hashCode();
    }

    @Override
    public final String toString() {
        return Interpolator.concat(new StringBuilder("User{identifier="), this.identifier, "}");
    }
}
