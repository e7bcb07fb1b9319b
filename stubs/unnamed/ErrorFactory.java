// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Digital Turbine Ignite: an error value from a throwable and a failure kind.
package unnamed;

public final class ErrorFactory {
    public static Object create(Throwable throwable, IgniteFailure failure) {
        return failure + ": " + throwable;
    }
}
