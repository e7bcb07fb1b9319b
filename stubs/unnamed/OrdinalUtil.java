// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// R8 unboxed some enums into their ordinals; hash gives the hash code of such a value.
package unnamed;

public class OrdinalUtil {
    public static int hash(int ordinal) {
        return Integer.hashCode(ordinal);
    }
}
