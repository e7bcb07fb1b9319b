// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A callback interface R8 merged away; nothing here calls it.
package unnamed;

public interface CompletionCallback {
}
