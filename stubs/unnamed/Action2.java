// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A no-argument function (Kotlin's Function0 shape).
package unnamed;

public interface Action2 {
    Object invoke();
}
