// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Guava: the iterator of an empty immutable list.
package unnamed;

public final class FrozenListIterator {
}
