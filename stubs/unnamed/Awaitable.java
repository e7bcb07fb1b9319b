// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The two implementing fragments name their suspending size call differently, so each name has a plain default here.
package unnamed;

public interface Awaitable {
    default Object awaitFirstValue(Continuation2 continuation) {
        return null;
    }

    default Object resolve(Continuation2 continuation) {
        return null;
    }
}
