// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase components: the factory that makes a component from the container (ComponentRegistration, TaskDispatcher).
package unnamed;

public interface Listener {
    Object create(ComponentContainer container);
}
