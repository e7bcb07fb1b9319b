// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The drawable state of an image target.
package unnamed;

public class DrawableTarget extends DrawableState {
}
