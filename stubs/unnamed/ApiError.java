// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: the kind of a failed API call.
package unnamed;

public final class ApiError {
    public final String name;

    public ApiError(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
