// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class IndexUtils {
    /** Flat index of element j of row i, rows being rowLength long and starting at start. */
    public static int offset(int i, int rowLength, int start, int j) {
        return start + i * rowLength + j;
    }
}
