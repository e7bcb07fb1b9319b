// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Guava: a future that can tell its failure without waiting (none here).
package unnamed;

public interface FastFailureFuture {
    Throwable tryInternalFastPathGetFailure();
}
