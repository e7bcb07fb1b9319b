// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Why the store dropped an event (the name's spelling is the fragment's).
package unnamed;

public enum DropReason {
    INVALID_PAYLOD
}
