/*
 * Value type that names an encoding by a non-null string. Equality, hash and text form all depend
 * on that name alone.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            ErrorReporter.throwNullPointer("name is null");
            throw null;
        }
        this.name = name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        // Equal names give equal hashes, so the result agrees with equals.
        return this.name.hashCode() ^ 1000003;
    }

    public final String toString() {
        // A name of "json" prints as Encoding{name="json"}.
        return Interpolator.appendAndBuild(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
