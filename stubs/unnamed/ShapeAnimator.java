// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The listener a shape drawable tells about size changes.
package unnamed;

public interface ShapeAnimator {
}
