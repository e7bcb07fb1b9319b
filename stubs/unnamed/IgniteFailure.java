// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Digital Turbine Ignite: failure kinds.
package unnamed;

public enum IgniteFailure {
    IGNITE_SERVICE_UNAVAILABLE
}
