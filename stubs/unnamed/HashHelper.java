// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class HashHelper {
    /** The hash code of an enum value that R8 unboxed into its ordinal. */
    public static int hashOf(int ordinal) {
        return Integer.hashCode(ordinal);
    }
}
