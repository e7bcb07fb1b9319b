// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// An ad SDK's view renderer, posted to its view (nothing creates it here).
package unnamed;

public class Renderer {
}
