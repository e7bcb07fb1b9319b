// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A list read by index (Guava's list type as the media period queue holds it); FrozenList is one.
package unnamed;

public abstract class IndexedList {
    public abstract boolean isEmpty();

    public abstract int size();

    public abstract Object get(int index);
}
