// Stand-in for a renamed string helper (not in the tree): prefix + number + suffix.
package unnamed;

public final class StringJoins {
    public static String concatLong(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
