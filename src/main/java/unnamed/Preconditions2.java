/*
 * Two static helpers, each throwing an IllegalArgumentException with the given message; neither
 * returns normally.
 */
package unnamed;

/** Outlined argument check failures. */
public final class Preconditions2 {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
