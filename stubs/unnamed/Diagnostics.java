// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Ktor's check failure: a broken read contract stops the read.
package unnamed;

public final class Diagnostics {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
