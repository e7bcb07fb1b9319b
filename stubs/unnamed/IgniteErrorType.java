// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Digital Turbine Ignite: error types.
package unnamed;

public enum IgniteErrorType {
    ONE_DT_GENERAL_ERROR
}
