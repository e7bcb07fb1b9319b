// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Kotlin enum helper: a 1-based enum value as a 0-based index.
package unnamed;

public final class EnumIndex {
    public static int indexOf(int value) {
        return value - 1;
    }
}
