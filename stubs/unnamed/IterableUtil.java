// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class IterableUtil {
    /** The list's last item; an empty list throws IndexOutOfBoundsException. */
    public static Object last(IndexedList list) {
        return list.get(list.size() - 1);
    }
}
