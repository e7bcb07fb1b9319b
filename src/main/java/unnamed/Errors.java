package unnamed;

/** Outlined state check failure. */
public final class Errors {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
