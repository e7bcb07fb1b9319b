// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Kronos: the sync service's context (its logger).
package unnamed;

public final class ServiceContext {
    public ExecutorContext logger = InternalLoggers.UNBOUND;
}
