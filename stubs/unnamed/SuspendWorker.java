// Stand-in for a renamed suspend-function owner (not in the tree): the resumable body.
package unnamed;

public interface SuspendWorker {
    Object run(ResumableContinuation continuation);
}
