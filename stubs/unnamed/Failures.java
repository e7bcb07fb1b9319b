// Stand-in for a renamed builder check helper (not in the tree): fails with IllegalStateException.
package unnamed;

public final class Failures {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
