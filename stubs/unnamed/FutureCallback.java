// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Guava's FutureCallback: told how a future ended.
package unnamed;

public interface FutureCallback {
    void onSuccess(Object value);

    void onFailure(Throwable failure);
}
