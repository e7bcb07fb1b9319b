// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A builder of string lists by key; the list handling is AbstractBridgeHandler's.
package unnamed;

public class MultiValueStore extends AbstractBridgeHandler {
}
